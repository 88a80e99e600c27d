/*
 * Binds the four child views of info_dialog by id through bind, the only way to build one, and
 * keeps the inflated root for getRoot.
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
 * The views of layout info_dialog, the add dialog of the list screens: close, message, the name
 * field and OK.
 */
public final class InfoDialogBinding implements ViewBinding {
    public final View root;
    public final ImageView closeButton;
    public final TextView messageText;
    public final EditText nameEt;
    public final Button okButton;

    /**
     * Private, so the fields are set only from views that bind has already checked for null.
     */
    private InfoDialogBinding(View root, ImageView closeButton, TextView messageText, EditText nameEt, Button okButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.nameEt = nameEt;
        this.okButton = okButton;
    }

    /**
     * Finds closeButton, messageText, nameEt and okButton in that order and stops at the first one
     * that is absent; because id is reassigned before each lookup, the thrown message names the
     * view that was missing, for example okButton when the first three exist.
     */
    @NonNull
    public static InfoDialogBinding bind(@NonNull View rootView) {
        int id = R.id.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                id = R.id.nameEt;
                EditText nameEt = ViewBindings.findChildViewById(rootView, id);
                if (nameEt != null) {
                    id = R.id.okButton;
                    Button okButton = ViewBindings.findChildViewById(rootView, id);
                    if (okButton != null) {
                        return new InfoDialogBinding(rootView, closeButton, messageText, nameEt, okButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Returns the rootView passed to bind, which also holds the four children.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
