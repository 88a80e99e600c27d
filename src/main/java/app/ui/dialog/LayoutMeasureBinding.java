package app.ui.dialog;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the measure tab (layout_measure) that HomeMeasureFragment binds: the recent-measures
 * label (idText), the name field (nameInput, view inputEdit), the recent list, the start button and
 * the app-type title (selectorDropdown).
 */
public final class LayoutMeasureBinding {
    public ConstraintLayout root;
    public TextView idText;
    public TextInputEditText nameInput;
    public TextInputLayout inputLayout;
    public RecyclerView measureList;
    public Button saveButton;
    public TextView selectorDropdown;

    /** The name field, where the last measure's id is filled in. */
    public TextInputEditText getLastMeasuresEt() {
        return nameInput;
    }

    /** The recent-measures label. */
    public TextView getLastMeasuresTv() {
        return idText;
    }

    /** The app-type title. */
    public TextView getMeasureTypeTv() {
        return selectorDropdown;
    }
}
