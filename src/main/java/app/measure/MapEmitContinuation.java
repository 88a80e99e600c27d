/*
 * Resume state for MappingCollector.emit; invokeSuspend re-enters emit passing null as the value
 * and this object as the continuation.
 */
package app.measure;

public final class MapEmitContinuation extends a2.c_2 {
    public Object result;
    public int label;
    public final MappingCollector emitter;

    public MapEmitContinuation(MappingCollector emitter, Y1.e_2 completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
                            // Stores the result, flags the resumption and re-enters the suspending call.
                            this.result = result;
                            // label 0 turns into Integer.MIN_VALUE and label 3 into
                            // Integer.MIN_VALUE + 3.
                            this.label |= Integer.MIN_VALUE;
                            return emitter.emit(null, this);
                        }
}
