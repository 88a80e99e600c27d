/*
 * RecyclerView row holder for a phrase item that keeps its ItemPhraseBinding and uses its root as
 * the item view; VIEW_TYPE is the constant 0.
 */
package app.tuning;

import databinding.ItemPhraseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CommandsViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemPhraseBinding binding;

    public CommandsViewHolder(ItemPhraseBinding itemPhraseBinding) {
        super(itemPhraseBinding.root);
        this.binding = itemPhraseBinding;
    }
}
