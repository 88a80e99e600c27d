/*
 * Full-screen dialog on the dialog_image_click layout whose only wiring is the exit icon, handed
 * to CloseClickListener with index 5. If the layout has no exit_icon view, onViewCreated throws
 * with that view's resource name.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtator.voicecaliper.R;

import app.injection.CloseClickListener;

public final class ImageClickFragment extends BaseFullScreenDialogFragment {

    public final static int DEFAULT_ID = 0;

    public ImageClickFragment() {
        super(R.layout.dialog_image_click);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        g2.a_2.m(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final ConstraintLayout layoutBinding = (ConstraintLayout) view;
        final View closeIconView = (ImageView) z0.a_2.b(view, R.id.exit_icon);
        // A missing exit icon is the only failure case here, so the message always names
        // exit_icon.
        if (closeIconView == null) {
            String resourceName = view.getResources().getResourceName(R.id.exit_icon);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        closeIconView.setOnClickListener(new CloseClickListener(this, 5));
    }
}
