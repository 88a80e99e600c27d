package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the subscription-key dialog (registration_dialog) that TextInputFragment binds: the
 * exit icon, the key field and the enter button.
 */
public final class RegistrationDialogBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final ConstraintLayout layout;
    public final ImageView exitIcon;
    public final TextInputEditText keyEt;
    public final Button button;

    public RegistrationDialogBinding(ConstraintLayout root, View divider, ConstraintLayout layout, ImageView exitIcon,
            TextInputEditText keyEt, Button button) {
        this.root = root;
        this.divider = divider;
        this.layout = layout;
        this.exitIcon = exitIcon;
        this.keyEt = keyEt;
        this.button = button;
    }
}
