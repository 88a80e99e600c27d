package app.ui.more;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ListItemBinding;

import recycler.BaseViewHolder;

/**
 * List row holder. The binding's root layout becomes the item view.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public final ListItemBinding binding;

    public ItemViewHolder(ListItemBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.binding = binding;
    }
}
