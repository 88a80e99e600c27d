/*
 * Inflates layout home and then looks up its three required children by id in a fixed order, so
 * that a binding is only built when all three are present; otherwise inflation fails with the
 * resource name of the view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtator.voicecaliper.R;

/**
 * The views of layout home, the list screens of quality classes and custom species: the list, the
 * text shown while it is empty, and the add button.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final Button button;
    public final TextView emptyStateTv;

    private HomeBinding(ConstraintLayout root, RecyclerView recyclerView, Button button, TextView emptyStateTv) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.button = button;
        this.emptyStateTv = emptyStateTv;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned unattached and the
        // caller must add getRoot to its own hierarchy.
        View rootView = inflater.inflate(R.layout.home, null, false);
        // id is set before each lookup so that, when a lookup returns null, it still names that
        // view for the message below.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.emptyStateTv;
                TextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
                if (emptyStateTv != null) {
                    return new HomeBinding((ConstraintLayout) rootView, recyclerView, button, emptyStateTv);
                }
            }
        }
        // Reached when any lookup yields null; for example, a missing button leaves id as
        // R.id.button, and only that first missing view is named.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
