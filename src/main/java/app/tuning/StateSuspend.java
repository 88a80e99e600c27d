/*
 * Suspension frame for the static TuningPhrasesMenuViewModel.handle. When resumed, it stores the
 * result, sets the sign bit of label and calls handle again with this frame and a null argument.
 * It also carries first, second and test slots for handle's use.
 */
package app.tuning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateSuspend extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final TuningPhrasesMenuViewModel owner;
    public Enum<?> test;

    public StateSuspend(TuningPhrasesMenuViewModel tuningViewModel, Continuation continuation) {
        super(continuation);
        this.owner = tuningViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TuningPhrasesMenuViewModel.handle(this.owner, null, this);
    }
}
