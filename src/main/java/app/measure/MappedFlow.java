/*
 * Flow of wood lists that delegates to a source flow. Collecting it collects the source through a
 * MappingCollector built from the downstream collector, the view model and a kind. The result is
 * COROUTINE_SUSPENDED when the source suspends and Unit otherwise.
 */
package app.measure;

import com.valtator.voicecaliper.internal.Wood;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow<List<Wood>> {
    public final int kind;
    public final Flow source;
    public final MeasureViewModel viewModel;

    /**
     * kind only picks the MappingCollector variant: 0 gives kind 0, and any other value, e.g. 5,
     * gives kind 1.
     */
    public MappedFlow(Flow flow, MeasureViewModel measureViewModel, int kind) {
        this.kind = kind;
        this.source = flow;
        this.viewModel = measureViewModel;
    }

    @Override
    public final Object collect(FlowCollector<? super List<Wood>> collector, Continuation<? super Unit> continuation) {
        Object object = Unit.INSTANCE;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentKind = this.kind;
        Flow flow = this.source;
        MeasureViewModel measureViewModel = this.viewModel;
        switch (currentKind) {
            case 0:
                Object collect = flow.collect(new MappingCollector(collector, measureViewModel, 0), continuation);
                // Whatever non-suspended value the source returns is replaced by Unit; the
                // suspended marker passes through so the caller suspends too.
                if (collect != coroutineSuspended) {
                    collect = object;
                }
                return collect;
            default:
                Object collect2 = flow.collect(new MappingCollector(collector, measureViewModel, 1), continuation);
                if (collect2 != coroutineSuspended) {
                    collect2 = object;
                }
                return collect2;
        }
    }
}
