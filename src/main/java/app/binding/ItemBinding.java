package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a history row (fragment_registration_item): the measure id; kind tells the layouts
 * that share this binding apart.
 */
public final class ItemBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final TextView nameText;

    public ItemBinding(int kind, ConstraintLayout root, TextView nameText) {
        this.kind = kind;
        this.root = root;
        this.nameText = nameText;
    }
}
