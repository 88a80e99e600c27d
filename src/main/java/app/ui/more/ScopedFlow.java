package app.ui.more;

/**
 * Mode 0 collects upstream through MeasureListCollector, and argument must then be a
 * MoreViewModel. Any other mode wraps the collector in s2.u_2, with argument cast to f2.p_2.
 */
public final class ScopedFlow implements s2.g_2 {
    public final int mode;
    public final s2.g_2 upstream;
    public final Object argument;

    public ScopedFlow(s2.Y_2 sourceFlow, Object argument, int mode) {
        this.mode = mode;
        this.upstream = sourceFlow;
        this.argument = argument;
    }

    @Override
    public final Object collect(s2.h_2 collector, Y1.e_2 continuation) {
        Object _unit = V1.k_2.a;
        Z1.a_2 suspended = Z1.a_2.COROUTINE_SUSPENDED;

        int i = this.mode;
        s2.g_2 upstream = this.upstream;
        Object argument = this.argument;

        switch (i) {
            case 0:
                MoreViewModel moreViewModel = (MoreViewModel) argument;
                Object collect = upstream.collect(new MeasureListCollector(4, collector, moreViewModel), continuation);

                // A suspended upstream is passed back unchanged so the caller suspends too;
                // otherwise _unit is returned.
                if (collect == suspended) {
                    return collect;
                }
                return _unit;
            default:
                g2.n_2 holder = new g2.n_2();
                s2.u_2 transformWrapper =
                        new s2.u_2(holder, collector, (f2.p_2) argument);
                Object collect2 = upstream.collect(transformWrapper, continuation);
                if (collect2 == suspended) {
                    return collect2;
                }
                return _unit;
        }
    }
}
