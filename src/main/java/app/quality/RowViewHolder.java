package app.quality;

import app.databinding.ItemPhraseBinding;

import app.recycler.RecyclerViewHolder;

/**
 * Holder for quality-class rows; keeps the binding so onBindViewHolder can reach its text view.
 */
public final class RowViewHolder extends RecyclerViewHolder {
  public final ItemPhraseBinding binding;

  public RowViewHolder(ItemPhraseBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
