/*
 * Row holder that keeps a HistoryBinding; its root must be a LinearLayout, since the constructor
 * casts it before passing it up.
 */
package app.tuning;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.HistoryBinding;

public final class SpeciesViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final HistoryBinding binding;

    public SpeciesViewHolder(HistoryBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
