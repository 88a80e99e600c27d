package app.tuning;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A section header's clear (ActionLambda variant 10): removes the stored corrections of every
 * phrase of the section, which takes their ticks away.
 */
public final class ClearSectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TuningViewModel viewModel;
    public final Section section;

    public ClearSectionTask(TuningViewModel viewModel, Section section, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.section = section;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSectionTask(this.viewModel, this.section, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSectionTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (this.viewModel.clearSection(this.section, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
