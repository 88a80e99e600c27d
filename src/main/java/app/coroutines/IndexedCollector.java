package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector behind IndexedFlow: maps each upstream value by variant and emits the result
 * downstream.
 */
public final class IndexedCollector implements FlowCollector<Object> {
    public final FlowCollector downstream;
    public final int variant;

    public IndexedCollector(FlowCollector downstream, int variant) {
        this.downstream = downstream;
        this.variant = variant;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            default:
                throw new IllegalArgumentException("Unknown variant " + this.variant);
        }
    }
}
