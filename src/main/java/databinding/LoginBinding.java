package databinding;

import com.valtator.voicecaliper.R;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the login layout (activity_login) that LoginActivity binds, in the order of their ids.
 */
public final class LoginBinding {
    public final FrameLayout root;
    public final EditText emailEt;
    public final Button submitButton;
    /** The prompt beside the mode button ("no account yet?" / "already registered?"). */
    public final TextView switchModeButton;
    public final EditText passwordEt;
    public final EditText confirmEt;
    public final ProgressBar progressView;
    /** The repeat-password field, shown only in sign-up mode. */
    public final TextInputLayout repeatPassLayout;
    /** The form's one text-input layout (the repeat-password field), where a field error shows. */
    public final TextInputLayout emailLayout;
    /** Switches between signing in and signing up. */
    public final Button toggleModeButton;

    public LoginBinding(FrameLayout root, TextInputEditText emailEt, Button submitButton, TextView switchModeButton,
            TextInputEditText passwordEt, TextInputEditText confirmEt, ProgressBar progressView,
            TextInputLayout repeatPassLayout, Button toggleModeButton) {
        this.root = root;
        this.emailEt = emailEt;
        this.submitButton = submitButton;
        this.switchModeButton = switchModeButton;
        this.passwordEt = passwordEt;
        this.confirmEt = confirmEt;
        this.progressView = progressView;
        this.repeatPassLayout = repeatPassLayout;
        this.emailLayout = repeatPassLayout;
        this.toggleModeButton = toggleModeButton;
    }
}
