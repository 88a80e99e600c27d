/*
 * Dialog that asks about removing a measure. It shows a title from a lazy FragmentProvider value
 * and wires its close icon and cancel button to DialogClickListener. onViewCreated checks
 * cancel_button, then close_icon, then title_text, and throws with the name of the first one
 * missing. MeasureClickListener opens it with the measure ID stored under message_key in its
 * arguments.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtator.voicecaliper.R;

import app.coroutines.FragmentProvider;
import app.settings.MeasureRepositoryBase;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveIdTipDialogFragment extends HiltBaseDialogFragment {
    public MeasureRepositoryBase localStore;

    public final static int DEFAULT_ID = 0;

    /**
     * Selector 7 picks what FragmentProvider supplies. The lazy value is computed on the first
     * getValue and reused afterwards.
     */
    public final Lazy lazyTitle = LazyKt.lazy(new FragmentProvider(
            this,
            7
    ));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // id follows the lookup chain, so the exception names the first child that is missing.
        int id = R.id.cancel_button;
        View cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.cancel_button);

        if (cancelButton != null) {
            id = R.id.close_icon;
            View closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.close_icon);

            if (closeIcon != null) {
                final ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);

                if (titleText != null) {
                    // The first read of the lazy title happens here, once the view exists.
                    titleText.setText((String) lazyTitle.getValue());
                    // Per DialogClickListener, the close icon (index 0) only dismisses, while
                    // cancel (index 1) starts RemoveMeasureCoroutine.
                    closeIcon.setOnClickListener(new DialogClickListener(this, 0));
                    cancelButton.setOnClickListener(new DialogClickListener(this, 1));
                    return;
                }
            }
        }

        // Reached when any of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
