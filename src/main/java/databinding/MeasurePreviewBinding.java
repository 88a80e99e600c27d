package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout activity_measure_preview: the list of woods and the button that scrolls to
 * its end.
 */
public final class MeasurePreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ImageButton button;

    public MeasurePreviewBinding(ConstraintLayout root, RecyclerView recyclerView, ImageButton button) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
