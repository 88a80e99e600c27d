/*
 * Holds one item binding for a RecyclerView row, passing its root ConstraintLayout to the base
 * holder as the item view.
 */
package app.ui.more;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding binding) {
        // binding.root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
