/*
 * Cold flow that passes each list from the DAO flow through a WoodListMapper to whoever collects
 * it. Each collect call builds a new mapper around the downstream collector, gives it this flow's
 * kind, and collects the source with it.
 */
package app.measurepreview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class WoodFlowCollector implements Flow {
    public final int kind;
    public final Flow sourceFlow;
    public final MeasurePreviewViewModel viewModel;

    public WoodFlowCollector(Flow sourceFlow, MeasurePreviewViewModel measurePreviewViewModel, int kind) {
        this.kind = kind;
        this.sourceFlow = sourceFlow;
        this.viewModel = measurePreviewViewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentKind = this.kind;
        Flow source = this.sourceFlow;
        MeasurePreviewViewModel viewModel = this.viewModel;
        // Both branches do the same thing except for the kind handed to the mapper, 0 or 1.
        switch (currentKind) {
            case 0: {
                WoodListMapper mapper = new WoodListMapper(collector, viewModel, 0);
                Object result = source.collect(mapper, continuation);
                // If the source suspended, the COROUTINE_SUSPENDED marker must be passed up so the
                // caller suspends too; otherwise collection has finished and Unit is returned.
                if (result == suspended) {
                    unit = result;
                }
                return unit;
            }
            default: {
                WoodListMapper mapper = new WoodListMapper(collector, viewModel, 1);
                Object result = source.collect(mapper, continuation);
                if (result == suspended) {
                    unit = result;
                }
                return unit;
            }
        }
    }
}
