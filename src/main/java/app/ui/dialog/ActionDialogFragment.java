/*
 * Full-screen dialog on the dialog_delete_measure layout that shows a lazily loaded title and
 * routes its close icon, cancel button and submit button to PhraseDialogClickListener with indices
 * 0, 1 and 2. onViewCreated looks up each required child in a fixed order and throws with the
 * resource name of the first one that is missing. getPhrase reads the same lazy value as the
 * title, so both give the same text.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valtator.voicecaliper.R;

import app.coroutines.FragmentProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment that shows a title text and three clickable actions.
 */
public final class ActionDialogFragment extends BaseFullScreenDialogFragment {
    public final static int DEFAULT_ID = 0;

    /**
     * FragmentProvider with selector 6 supplies the title. The lazy wrapper computes it on the
     * first getValue and returns the stored value on later calls.
     */
    public final Lazy lazyTitle = LazyKt.lazy(new FragmentProvider(
            this,
            6
    ));

    public ActionDialogFragment() {
        super(R.layout.dialog_delete_measure);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // id always names the view being looked up, so when the chain stops the exception names
        // the first missing child. For example, if close_icon is absent, id is close_icon when the
        // lookup falls through.
        int id = R.id.cancel_button;
        View cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.cancel_button);

        if (cancelButton != null) {
            id = R.id.close_icon;
            View closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.close_icon);

            if (closeIcon != null) {
                final ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.submit_button;
                View submitButton = (Button) ViewBindings.findChildViewById(view, R.id.submit_button);

                if (submitButton != null) {
                    id = R.id.title_text;

                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                    if (titleText != null) {
                        // The first read of the lazy title happens here, after the view exists and
                        // before any listener is attached.
                        titleText.setText((String) lazyTitle.getValue());
                        // A single listener type serves all three controls. The index tells it
                        // which control fired: 0 for close, 1 for cancel, 2 for submit.
                        closeIcon.setOnClickListener(new PhraseDialogClickListener(this, 0));
                        cancelButton.setOnClickListener(new PhraseDialogClickListener(this, 1));
                        submitButton.setOnClickListener(new PhraseDialogClickListener(this, 2));
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The phrase the dialog is about ("phrase_key"), as its title shows it. */
    public final String getPhrase() {
        return (String) lazyTitle.getValue();
    }

    /** The screen that opens the dialog: the phrase menu, whose view model the buttons use. */
    public interface PhraseDialogActions {
    }
}
