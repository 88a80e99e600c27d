package app.tuning;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ItemSampleTuningBinding;

/**
 * A sample row of the tuning screen (QualityListAdapter kind 2); the binding fills the row.
 */
public final class SampleViewHolder extends RecyclerView.ViewHolder {
    public final ItemSampleTuningBinding binding;

    public SampleViewHolder(ItemSampleTuningBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
