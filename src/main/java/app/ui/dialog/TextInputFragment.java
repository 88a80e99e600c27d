/*
 * Registration dialog that takes a key in a text field and reports the outcome of checking it.
 * onViewCreated finds divider, exit_icon, registration_input and enter_button in that order, and
 * throws with the name of the first one missing. It then bundles the found views into a
 * RegistrationDialogBinding, wires the exit icon to CloseClickListener and the enter button to
 * ActionClickListener with index 2. onKeyResult turns the check's outcome into a success flag for
 * ActionLambda 4.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtator.voicecaliper.R;
import com.google.android.material.textfield.TextInputEditText;

import app.auth.RegistrationManager;
import app.binding.RegistrationDialogBinding;
import app.coroutines.ActionLambda;
import app.injection.CloseClickListener;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputFragment extends HiltRegistrationDialogFragment {

    public final static int DEFAULT_ID = 0;
    public RegistrationManager registrationManager;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // id follows the lookup chain, so the exception below names the first view that is
        // missing.
        int id = R.id.divider;
        View firstView = ViewBindings.findChildViewById(view, R.id.divider);
        if (firstView != null) {
            final ConstraintLayout layoutBinding = (ConstraintLayout) view;
            id = R.id.exit_icon;
            View secondView = (ImageView) ViewBindings.findChildViewById(view, R.id.exit_icon);
            if (secondView != null) {
                id = R.id.registration_input;
                View thirdView = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.registration_input);
                if (thirdView != null) {
                    id = R.id.enter_button;
                    View fourthView = (Button) ViewBindings.findChildViewById(view, R.id.enter_button);
                    if (fourthView != null) {
                        // The root ConstraintLayout fills both the first and the third argument of
                        // the binding.
                        final RegistrationDialogBinding binding = new RegistrationDialogBinding(layoutBinding, firstView, layoutBinding, (ImageView) secondView, (TextInputEditText) thirdView, (Button) fourthView);
                        // The close listener gets index 3. The enter button's listener receives
                        // the whole binding, which includes the input field.
                        secondView.setOnClickListener(new CloseClickListener(this, 3));
                        ((Button) binding.button).setOnClickListener(new ActionClickListener(2, binding, this));
                        return;
                    }
                }
            }
        }
        // Reached when any of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The outcome of the key check (ActionClickListener 2): null when the key was accepted, or why
     * it was refused. ActionLambda 4 shows the message and closes the dialog on success.
     */
    public final void onKeyResult(Exception error) {
        // The answer may arrive after the dialog was closed; then there is nothing to show it on.
        if (!isAdded()) {
            return;
        }
        // The lambda receives Boolean.TRUE when error is null and FALSE otherwise. The exception
        // itself is not passed on, only success or failure.
        new ActionLambda(this, 4).invoke(Boolean.valueOf(error == null));
    }
}
