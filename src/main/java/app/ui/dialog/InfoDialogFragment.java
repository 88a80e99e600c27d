/*
 * Shows the info_dialog layout with a close icon and an OK button. Close goes through
 * CloseClickListener with index 1 and OK through ActionClickListener with index 0, which receives
 * the binding and this fragment. No text is set here, so the message is whatever the layout
 * provides.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.databinding.InfoDialogBinding;
import app.injection.CloseClickListener;

import com.valtator.voicecaliper.R;

import kotlin.jvm.internal.Intrinsics;

public final class InfoDialogFragment extends BaseFullScreenDialogFragment {

    public InfoDialogFragment() {
        super(R.layout.info_dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // bind maps the already inflated layout's children into the binding without inflating
        // again.
        InfoDialogBinding binding = InfoDialogBinding.bind(view);
        ImageView closeButton = binding.closeButton;
        Button okButton = binding.okButton;
        closeButton.setOnClickListener(new CloseClickListener(this, 1));
        // Index 0 picks this dialog's OK handling in ActionClickListener; TextDialogFragment uses
        // index 1 with the same binding type.
        okButton.setOnClickListener(new ActionClickListener(0, binding, this));
    }
}
