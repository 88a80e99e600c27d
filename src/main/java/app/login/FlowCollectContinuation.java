/*
 * Continuation frame for a suspended ValueCollector.emit call. When resumed, it records the
 * result, marks label and calls collector.emit(null, this), passing itself back as the
 * continuation.
 */
package app.login;

import app.coroutines.ValueCollector;

public final class FlowCollectContinuation extends a2.c_2 {
    public int label;
    public Object result;
    public final ValueCollector collector;

    public FlowCollectContinuation(ValueCollector valueCollector, Y1.e_2 continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
