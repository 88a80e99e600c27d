package app.tuning;

import androidx.recyclerview.widget.RecyclerView;

/**
 * WoodListAdapter's notifier (kind 1, the phrase menu): tells the list that the first count rows
 * changed, as RecyclerView's notifyItemRangeChanged(0, count).
 */
public final class ItemsNotifier {
    public final RecyclerView.Adapter adapter;

    public ItemsNotifier(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void notifyChanged(int count) {
        this.adapter.notifyItemRangeChanged(0, count);
    }
}
