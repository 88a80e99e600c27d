/*
 * Suspension frame used by IndexedCollector.emit. On resumption it saves the incoming result, sets
 * the sign bit of label and re-enters emit with a null value and this frame, which carries both
 * the result and the label.
 */
package app.tuning;

import app.coroutines.IndexedCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCollectSuspend extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedCollector collector;

    public ResultCollectSuspend(IndexedCollector indexedCollector, Continuation continuation) {
        super(continuation);
        this.collector = indexedCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
