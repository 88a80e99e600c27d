/*
 * Keeps the suspended state of ValueCollector.collect and, on resumption, re-enters collect with a
 * null collector and itself as the continuation.
 */
package app.measure;

public final class FlowCollectContinuation extends a2.c_2 {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ValueCollector owner;

    public FlowCollectContinuation(ValueCollector owner, Y1.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
                            // Stores the result, flags the resumption and re-enters the suspending call.
                            this.result = result;
                            // OR-ing in the sign bit keeps the low bits: label 2 becomes
                            // Integer.MIN_VALUE + 2.
                            this.label |= Integer.MIN_VALUE;
                            return owner.collect(null, this);
                        }
}
