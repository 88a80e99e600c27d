/*
 * Binds the action_dialog views by id and hands them out as fields; bind is the only way to get
 * one, since the constructor is private, and it fails at once when the inflated layout lacks any
 * of the five children.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtator.voicecaliper.R;

/**
 * The views of layout action_dialog, the edit dialog of a quality class or custom species: title,
 * name field, close, save and delete (cancelButton).
 */
public final class ActionDialogBinding implements ViewBinding {
    public final View root;
    public final TextView titleText;
    public final EditText inputText;
    public final ImageView closeButton;
    public final Button saveButton;
    public final Button cancelButton;

    private ActionDialogBinding(View root, TextView titleText, EditText inputText, ImageView closeButton,
            Button saveButton, Button cancelButton) {
        this.root = root;
        this.titleText = titleText;
        this.inputText = inputText;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Looks the children up one at a time, each only if the one before was found; id always holds
     * the id last tried, so when a lookup gives null the exception names that view, for example
     * inputText when titleText exists but the name field does not.
     */
    @NonNull
    public static ActionDialogBinding bind(@NonNull View rootView) {
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.inputText;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText != null) {
                id = R.id.closeButton;
                ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.saveButton;
                    Button saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = R.id.cancelButton;
                        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                        if (cancelButton != null) {
                            return new ActionDialogBinding(rootView, titleText, inputText, closeButton, saveButton, cancelButton);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the view that bind was given, not one of its children.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
