/*
 * Row holder for setup 0 of MeasureListAdapter that keeps the row's binding, so bind code reaches
 * the name text and both icons without a new lookup; the binding's root becomes the item view.
 */
package app.ui.more;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewMeasureIdItemBinding;

public final class MeasureViewHolder extends RecyclerView.ViewHolder {
    public final ViewMeasureIdItemBinding binding;
    public MeasureViewHolder(ViewMeasureIdItemBinding measureIdBinding) {
        super(measureIdBinding.root);

        this.binding = measureIdBinding;
    }
}
