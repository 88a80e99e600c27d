/*
 * Holds views of one wood row that have already been found: the constructor only stores the
 * references it is given and does no inflation or lookup, and getRoot returns the row's
 * LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout item_wood, one wood of the measure preview; the constructor takes them in
 * the order of their ids.
 */
public final class ItemWoodBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView dateTv;
    public final TextView diameterTv;
    public final TextView lengthLabel;
    public final TextView lengthTv;
    public final TextView woodIdTv;
    public final TextView speciesTv;
    public final TextView thicknessLabel;
    public final TextView thicknessTv;

    /**
     * Every parameter after root is a TextView, so passing two of them in swapped order still
     * compiles but binds the wrong views; callers must keep the declared order.
     */
    public ItemWoodBinding(LinearLayout root, TextView dateTv, TextView diameterTv, TextView lengthLabel,
            TextView lengthTv, TextView woodIdTv, TextView speciesTv, TextView thicknessLabel,
            TextView thicknessTv) {
        this.root = root;
        this.dateTv = dateTv;
        this.diameterTv = diameterTv;
        this.lengthLabel = lengthLabel;
        this.lengthTv = lengthTv;
        this.woodIdTv = woodIdTv;
        this.speciesTv = speciesTv;
        this.thicknessLabel = thicknessLabel;
        this.thicknessTv = thicknessTv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
