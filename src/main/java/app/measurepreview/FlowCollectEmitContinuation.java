/*
 * Continuation that records the state of a suspended WoodListMapper.emit call. When resumed, it
 * stores the result, sets the top bit of label and calls emit again, passing itself.
 */
package app.measurepreview;

import coroutinecontext.Continuation;
import coroutineimpl.ContinuationImpl;

public final class FlowCollectEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WoodListMapper flowCollector;

    public FlowCollectEmitContinuation(WoodListMapper mapper, Continuation completion) {
        super(completion);
        this.flowCollector = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
