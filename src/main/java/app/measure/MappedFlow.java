package app.measure;

/**
 * Wraps source. Each value passes through a MappingCollector, which gets kind 0 when this kind is
 * 0 and kind 1 otherwise.
 */
public final class MappedFlow implements s2.g_2 {
    public final int kind;
    public final s2.g_2 source;
    public final MeasureViewModel viewModel;

    public MappedFlow(p0.O_2 flow, MeasureViewModel measureViewModel, int i) {
        this.kind = i;
        this.source = flow;
        this.viewModel = measureViewModel;
    }

    @Override
    public final Object collect(s2.h_2 collector, Y1.e_2 continuation) {
        Object object = V1.k_2.a;
        Z1.a_2 coroutineSuspended = Z1.a_2.COROUTINE_SUSPENDED;
        int i = this.kind;
        s2.g_2 flow = this.source;
        MeasureViewModel measureViewModel = this.viewModel;
        switch (i) {
            case 0:
                Object collect = flow.collect(new MappingCollector(collector, measureViewModel, 0), continuation);
                // Any result other than the suspended marker is replaced by Unit. Callers
                // therefore see either suspension or Unit.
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
