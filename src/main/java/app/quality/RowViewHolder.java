/*
 * Holder for kind 0 rows of QualityListAdapter; it keeps the phrase-row binding, whose root is the
 * item view.
 */
package app.quality;

import databinding.ItemPhraseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
  public final ItemPhraseBinding binding;

  public RowViewHolder(ItemPhraseBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
