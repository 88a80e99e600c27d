/*
 * Grid span lookup for the tuning list. It reads the adapter's item at each position; a header row
 * spans three columns, and each phrase item takes one.
 */
package app.tuning;

import androidx.recyclerview.widget.GridLayoutManager;

import app.measurepreview.WoodListAdapter;

import kotlin.NoWhenBranchMatchedException;

import tuning.PhraseItem;
import tuning.TuningItem;

public final class SectionItemTypeProvider extends GridLayoutManager.SpanSizeLookup {
    public final WoodListAdapter adapter;

    public SectionItemTypeProvider(WoodListAdapter woodListAdapter) {
        this.adapter = woodListAdapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        TuningItem listItem = (TuningItem) this.adapter.items.get(position);
        if (listItem instanceof HeaderItem) {
            return 3;
        }
        // Any item that is neither a header nor a phrase throws NoWhenBranchMatchedException, so a
        // new item type must also be handled here.
        if (!(listItem instanceof PhraseItem)) {
            throw new NoWhenBranchMatchedException();
        }
        return 1;
    }
}
