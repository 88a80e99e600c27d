/*
 * Fills in the account prompt dialog once its view exists: it finds four required child views,
 * wires the close and sign-in buttons through OptionClickListener, and shows the sign-in controls
 * only when FirebaseAuth has no current user. The layout and the injection of registrationManager
 * come from HiltAccountDialogFragment, whose onAttach must have run before onViewCreated. If a
 * required view is absent, a NullPointerException names that view's resource.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.auth.RegistrationManager;

import com.valtator.voicecaliper.R;
import com.google.firebase.auth.FirebaseAuth;

public final class AccountPromptFragment extends HiltAccountDialogFragment {
    /**
     * Set once by HiltAccountDialogFragment.injectIfNeeded during attach; onViewCreated throws if
     * it is still null.
     */
    public RegistrationManager registrationManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // i always holds the ID being looked up, so the exception at the end names the first view
        // that was not found.
        int i = R.id.dialogTitle;
        View dialogTitle = ViewBindings.findChildViewById(view, R.id.dialogTitle);
        if (dialogTitle != null) {
            // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            i = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.closeButton);
            if (closeButton != null) {
                i = R.id.signInButton;
                Button signInButton = (Button) ViewBindings.findChildViewById(view, R.id.signInButton);
                if (signInButton != null) {
                    i = R.id.infoText;
                    TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.infoText);
                    if (infoText != null) {
                        // Set up close button
                        closeButton.setOnClickListener(new OptionClickListener(this, 0));

                        // Show sign-in prompt if not logged in
                        if (registrationManager == null) {
                            // Kotlin lateinit check: an unset manager raises
                            // UninitializedPropertyAccessException, and the throw null is never
                            // reached.
                            Intrinsics.throwUninitializedPropertyAccessException("registrationManager");
                            throw null;
                        }
                        // Login state is read from FirebaseAuth; a non-null current user counts as
                        // logged in.
                        boolean isLoggedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
                        boolean shouldShowSignIn = !isLoggedIn;
                        // One flag drives all three views. For example, a signed-in user gives
                        // isLoggedIn true and shouldShowSignIn false, so the title, text and
                        // button all become GONE and only the close button remains.
                        signInButton.setVisibility(shouldShowSignIn ? View.VISIBLE : View.GONE);
                        infoText.setVisibility(shouldShowSignIn ? View.VISIBLE : View.GONE);
                        dialogTitle.setVisibility(shouldShowSignIn ? View.VISIBLE : View.GONE);
                        // Index 1 selects the OptionClickListener branch that opens the settings
                        // activity.
                        signInButton.setOnClickListener(new OptionClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the stored ID into its
        // full resource name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
