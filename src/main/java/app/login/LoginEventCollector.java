/*
 * Applies login-screen flow values to a LoginActivity and its binding. With kind 0 each value is a
 * Boolean mode flag. True sets the sign-in labels and hides the repeat-password layout; false sets
 * the registration labels and shows it. In both cases the action bar title follows if there is an
 * action bar. Any other kind treats values as LoginEvents: an error on the email layout, the
 * sign-up error message, navigation to MainActivity, or a snackbar with the event's text. emit
 * always returns Unit without suspending.
 */
package app.login;

import com.valtator.voicecaliper.R;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;

import databinding.LoginBinding;
import app.util.ViewUtils;

import com.valtator.voicecaliper.MainActivity;
import com.valtator.voicecaliper.ui.login.LoginActivity;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEventCollector implements FlowCollector {
    /**
     * 0 means the value is cast to Boolean, anything else means it is cast to LoginEvent. A value
     * of the wrong type throws ClassCastException.
     */
    public final int kind;
    public final LoginBinding binding;
    public final LoginActivity activity;

    public LoginEventCollector(LoginBinding loginBinding, LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.binding = loginBinding;
        this.activity = loginActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        LoginBinding loginBinding = this.binding;
        LoginActivity loginActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Login / registration mode switched: relabel the form and the toolbar title
            case 0:
                // Unboxing here throws NullPointerException if the emitted Boolean is null.
                if ((Boolean) value) {
                    loginBinding.submitButton.setText(R.string.login);
                    loginBinding.switchModeButton.setText(R.string.not_registered_prompt);
                    loginBinding.toggleModeButton.setText(R.string.register);
                    View repeatPassLayout = loginBinding.repeatPassLayout;
                    Intrinsics.checkNotNullExpressionValue(repeatPassLayout, "binding.repeatPassLay");
                    repeatPassLayout.setVisibility(View.GONE);
                    // getSupportActionBar returns null when the activity has no action bar. In
                    // that case only the form views change.
                    ActionBar actionBar = loginActivity.getSupportActionBar();
                    if (actionBar != null) {
                        String title = loginActivity.getString(R.string.login_title);
                        // The wrapper always keeps the new title. The toolbar itself is only
                        // updated while the action bar shows its title (DISPLAY_SHOW_TITLE).
                        actionBar.setTitle(title);
                    }
                } else {
                    loginBinding.submitButton.setText(R.string.register);
                    loginBinding.switchModeButton.setText(R.string.have_account_prompt);
                    loginBinding.toggleModeButton.setText(R.string.login);
                    View repeatPassLayout = loginBinding.repeatPassLayout;
                    Intrinsics.checkNotNullExpressionValue(repeatPassLayout, "binding.repeatPassLay");
                    repeatPassLayout.setVisibility(View.VISIBLE);
                    ActionBar actionBar = loginActivity.getSupportActionBar();
                    if (actionBar != null) {
                        String title = loginActivity.getString(R.string.register_title);
                        actionBar.setTitle(title);
                    }
                }
                return unit;
            // One-shot login events
            default:
                // The three SimpleLoginEvent singletons do not override equals, so areEqual
                // matches them by identity, while MessageLoginEvent is matched by type. A null or
                // unmatched event changes nothing and still returns Unit.
                LoginEvent loginEvent = (LoginEvent) value;
                if (Intrinsics.areEqual(loginEvent, SimpleLoginEvent.FieldError)) {
                    loginBinding.emailLayout.setError(loginActivity.getString(R.string.different_passwords));
                } else if (Intrinsics.areEqual(loginEvent, SimpleLoginEvent.SnackbarError)) {
                    FrameLayout root = loginBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    ViewUtils.showMessage(root, R.string.error_sign_up);
                } else if (Intrinsics.areEqual(loginEvent, SimpleLoginEvent.NavigateToMain)) {
                    Intent intent = new Intent(loginActivity, MainActivity.class);
                    // CLEAR_TOP clears any activities above an existing MainActivity in the task.
                    // LoginActivity itself is not finished by this code.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    loginActivity.startActivity(intent);
                } else if (loginEvent instanceof MessageLoginEvent) {
                    FrameLayout root = loginBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    String message = ((MessageLoginEvent) loginEvent).text;
                    // Throws if the event's text is null, before any Snackbar is created.
                    Intrinsics.checkNotNullParameter(message, "msg");
                    // Shows the raw message text for a short time. The SnackbarError case instead
                    // shows a fixed string resource through ViewUtils.showMessage.
                    Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show();
                }
                return unit;
        }
    }
}
