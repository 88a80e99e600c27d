/*
 * Reuses the info_dialog layout to show the timber points description: the message text is
 * replaced with that string, close uses CloseClickListener with index 2, and OK uses
 * ActionClickListener with index 1.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.InfoDialogBinding;
import app.injection.CloseClickListener;

import com.valtator.voicecaliper.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextDialogFragment extends BaseFullScreenDialogFragment {

    public TextDialogFragment() {
        super(R.layout.info_dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Same binding class as InfoDialogFragment, because both fragments inflate info_dialog.
        InfoDialogBinding binding = InfoDialogBinding.bind(view);

        // Set message text
        binding.messageText.setText(getString(R.string.timber_points_description));

        // Set click listeners
        binding.closeButton.setOnClickListener(new CloseClickListener(this, 2));
        // Index 1 sets this OK handler apart from InfoDialogFragment's index 0 in
        // ActionClickListener.
        binding.okButton.setOnClickListener(new ActionClickListener(1, binding, this));
    }
}
