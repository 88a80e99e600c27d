/*
 * RecyclerView row holder that keeps an ItemPhraseBinding and uses its root view as the item view.
 */
package app.species;

import databinding.ItemPhraseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemPhraseBinding binding;

    public ItemViewHolder(ItemPhraseBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
