/*
 * Holds the views of one form as public fields that outside code assigns, since the class declares
 * no constructor or inflate method of its own; getRoot returns rootLayout, so that field must be
 * set before the binding is used as a ViewBinding.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of WoodFragment's form (layout dialog_pick_image); WoodFragment looks them up and fills
 * the fields.
 */
public final class WoodFormBinding implements ViewBinding {
    public ConstraintLayout rootLayout;
    public ImageView closeButton;
    public ConstraintLayout contentLayout;
    public Button selectWoodButton;
    public EditText diameterInput;
    public LinearLayout diameterLayout;
    public EditText lengthInput;
    public LinearLayout lengthLayout;
    public AppCompatSpinner speciesSpinner;
    public AppCompatSpinner qualitySpinner;
    public Button saveButton;
    public TextView woodIdText;

    @NonNull
    @Override
    public View getRoot() {
        // Each call reads rootLayout as it is at that moment, so assigning the field again changes
        // what later calls return.
        return rootLayout;
    }
}
