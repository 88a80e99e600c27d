/*
 * Settings dialog that shows a text chosen by the app type and closes through its exit icon.
 * onViewCreated requires content_text and then exit_icon, and throws with the name of the first
 * one missing.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.internal.AppType;

import app.injection.CloseClickListener;

public final class AppTypeFragment extends HiltSettingsDialogFragment {

    public final static int DEFAULT_ID = 0;
    /**
     * Read in onViewCreated without a null check, so it has to be assigned before the view is
     * created.
     */
    public AppType appType;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // id follows the lookup chain, so the exception below names the view that was missing.
        int id = R.id.content_text;
        View contentText = (TextView) ViewBindings.findChildViewById(view, R.id.content_text);
        if (contentText != null) {
            final ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.exit_icon;
            View exitIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.exit_icon);
            // A standing app type shows the qs_app_type string; any other type shows the
            // fs_app_type string.
            if (exitIcon != null) {
                ((TextView) contentText).setText(this.getString(appType.isStanding() ? R.string.qs_app_type : R.string.fs_app_type));
                exitIcon.setOnClickListener(new CloseClickListener(this, 4));
                return;
            }
        }
        // Reached when either lookup returned null. id still holds the view that was being looked
        // up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
