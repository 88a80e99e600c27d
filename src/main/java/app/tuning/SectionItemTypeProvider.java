package app.tuning;

import androidx.recyclerview.widget.GridLayoutManager;

import app.measure2.WoodListAdapter;

public final class SectionItemTypeProvider extends GridLayoutManager.SpanSizeLookup {
    public final WoodListAdapter adapter;

    public SectionItemTypeProvider(WoodListAdapter woodListAdapter) {
        this.adapter = woodListAdapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        ListItem listItem = (ListItem) this.adapter.items.get(position);
        if (listItem instanceof SectionHeader) {
            return 3;
        }
        if (!(listItem instanceof ItemEntry)) {
            throw new V1.j_2(0);
        }
        return 1;
    }
}
