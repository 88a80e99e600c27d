/*
 * Cold flow wrapper whose collect picks one of two pipelines from the fixed mode and forwards the
 * collector and continuation to it. Either way, collect returns the suspension marker while the
 * upstream collection is suspended and Unit once it has finished.
 */
package app.ui.more;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Mode 0 collects upstream through MeasureListCollector, and argument must then be a
 * MoreViewModel. Any other mode drops repeats (distinctUntilChanged), with argument the Function2 that compares.
 */
public final class ScopedFlow implements Flow {
    /**
     * Fixed at construction; it selects the branch taken in collect.
     */
    public final int mode;
    /**
     * Declared as Flow, but the only constructor stores a MutableStateFlow here.
     */
    public final Flow upstream;
    public final Object argument;

    public ScopedFlow(MutableStateFlow sourceFlow, Object argument, int mode) {
        this.mode = mode;
        this.upstream = sourceFlow;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object _unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        int mode = this.mode;
        Flow upstream = this.upstream;
        Object argument = this.argument;

        switch (mode) {
            case 0:
                MoreViewModel moreViewModel = (MoreViewModel) argument;
                // MeasureListCollector with selector 4 wraps the downstream collector and receives
                // every value the upstream emits.
                Object collectResult = upstream.collect(new MeasureListCollector(4, collector, moreViewModel), continuation);

                // Returning the marker lets the caller suspend. Any other result means collection
                // has ended, and Unit is returned.
                if (collectResult == suspended) {
                    return collectResult;
                }
                return _unit;
            default:
                // Upstream without values that argument deems equivalent to the one before.
                Object distinctResult = FlowKt.distinctUntilChanged(upstream, (Function2) argument).collect(collector, continuation);
                if (distinctResult == suspended) {
                    return distinctResult;
                }
                return _unit;
        }
    }
}
