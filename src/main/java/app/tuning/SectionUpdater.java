/*
 * Flow collector that pushes values into a WoodListAdapter, with kind choosing the job. Kind 0
 * receives a list and replaces the adapter's items wholesale. Any other kind receives a set of
 * phrases, replaces the adapter's selection, and asks for a redraw only when the selection's
 * contents changed.
 */
package app.tuning;

import app.measurepreview.WoodListAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import app.log.Logger;
import logging.LogHolder;

public final class SectionUpdater implements FlowCollector {
    public final WoodListAdapter adapter;
    public final int kind;

    public SectionUpdater(WoodListAdapter woodListAdapter, int kind) {
        this.kind = kind;
        this.adapter = woodListAdapter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        WoodListAdapter woodListAdapter = this.adapter;
        switch (kind) {
            case 0:
                List list = (List) value;
                woodListAdapter.getClass();
                Intrinsics.checkNotNullParameter(list, "items");
                // Clearing before addAll leaves the adapter's list holding exactly the emitted
                // items, and the notifier receives the new item count.
                woodListAdapter.items.clear();
                woodListAdapter.items.addAll(list);
                int size = list.size();
                woodListAdapter.notifier.notifyChanged(size);
                return unit;
            default:
                Set set = (Set) value;
                Logger logger = LogHolder.logger;
                Objects.toString(set);
                Object[] logArgs = new Object[0];
                logger.getClass();
                Logger.d(logArgs);
                woodListAdapter.getClass();
                Intrinsics.checkNotNullParameter(set, "phrases");
                boolean changed = false;
                // For sets, containsAll plus equal size means equal contents. With old {a,b}, a
                // new {b,a} triggers no notify, while a new {a} differs in size and does. This
                // must run before the clear below, or both sides would already hold the new set.
                if (!((Set) woodListAdapter.selectedPhrases).containsAll(set) || set.size() != ((Set) woodListAdapter.selectedPhrases).size()) {
                    changed = true;
                }
                ((Set) woodListAdapter.selectedPhrases).clear();
                ((Set) woodListAdapter.selectedPhrases).addAll(set);
                if (changed) {
                    // The notifier gets the full item count, not just the rows whose selection
                    // changed.
                    int itemCount = woodListAdapter.items.size();
                    woodListAdapter.notifier.notifyChanged(itemCount);
                }
                return unit;
        }
    }
}
