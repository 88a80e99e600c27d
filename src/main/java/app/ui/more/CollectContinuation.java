/*
 * Resumption object for MeasureListCollector.emit. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls emit again with a null value and this object.
 */
package app.ui.more;

public final class CollectContinuation extends a2.c_2 {
    public final MeasureListCollector owner;

    public CollectContinuation(MeasureListCollector owner, Y1.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}
