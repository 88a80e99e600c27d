package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a recent-measure row (view_measure_id_item): the id, the continue icon and the
 * remove icon.
 */
public final class ViewMeasureIdItemBinding {
    public final ConstraintLayout root;
    public final TextView nameText;
    public final ImageView measureIcon;
    public final ImageView deleteIcon;

    public ViewMeasureIdItemBinding(ConstraintLayout root, TextView nameText, ImageView measureIcon, ImageView deleteIcon) {
        this.root = root;
        this.nameText = nameText;
        this.measureIcon = measureIcon;
        this.deleteIcon = deleteIcon;
    }
}
