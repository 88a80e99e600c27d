package app.tuning;

import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * TuningViewModel2's start: loads the corrections stored for the phrase (current language) as the
 * sample results, so the screen goes on from what was stored before. Nothing happens without a
 * phrase or with none stored.
 */
public final class LoadPhraseSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TuningViewModel2 viewModel;
    public final String phrase;

    public LoadPhraseSuspend(TuningViewModel2 viewModel, String phrase, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.phrase = phrase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPhraseSuspend(this.viewModel, this.phrase, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPhraseSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (this.phrase == null) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                obj = FlowKt.first(this.viewModel.localStore.observeCorrections(), this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List stored = (List) ((Map) obj).get(this.phrase);
        if (stored == null) {
            return Unit.INSTANCE;
        }
        // Mask 6 keeps the started sample and the readiness, which the screen may have set by now.
        MutableStateFlow state = this.viewModel.resultsState;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, TuningState.copy((TuningState) value, stored, null, false, 6)));
        return Unit.INSTANCE;
    }
}
