package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtator.voicecaliper.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogFragment extends BaseFullScreenDialogFragment {

    /** Read by CsvSavedDialogJob before it shows the dialog; the dialog has no choice to preselect. */
    public static final int defaultIndex = 0;

    public ConfirmDialogFragment() {
        super(R.layout.confirm_dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The root is cast before any lookup. A non-ConstraintLayout root therefore fails here
        // rather than at the missing-view check.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // missingId tracks the ID being looked up, so the exception names whichever view is missing.
        int missingId = R.id.closeButton;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.closeButton);
        if (closeButton != null) {
            missingId = R.id.confirmButton;
            Button confirmButton = (Button) ViewBindings.findChildViewById(view, R.id.confirmButton);
            if (confirmButton != null) {
                // Set up click listeners for close and confirm buttons
                closeButton.setOnClickListener(new DismissClickListener(this, 0));
                // Confirm only dismisses, exactly like close, since DismissClickListener handles
                // tags 0 and 1 identically.
                confirmButton.setOnClickListener(new DismissClickListener(this, 1));
                return;
            }
        }
        String resName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
