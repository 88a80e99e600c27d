/*
 * Reads the stored measurement unit as a one-step coroutine. invoke builds a new copy through
 * create and runs invokeSuspend on it. The store's getMeasurementUnit either answers at once, and
 * its value is returned, or suspends. In that case the marker goes back to the caller and the unit
 * arrives on resumption.
 */
package prefs;

import app.settings.MeasureRepositoryBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that reads the stored unit type from the local store; the graph runs it blocking to
 * provide the UnitType.
 */
public final class LoadUnitTypeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 until the store has been called, then 1; resuming in any other state throws.
     */
    public int label;
    public final MeasureRepositoryBase $localStore;

    public LoadUnitTypeTask(MeasureRepositoryBase localStore, Continuation continuation) {
        super(2, continuation);
        this.$localStore = localStore;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A new instance per run, bound to the given continuation, so one run's label never leaks
        // into another.
        return new LoadUnitTypeTask(this.$localStore, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadUnitTypeTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Moved to step 1 first, because the store may resume this continuation before
                // getMeasurementUnit returns to this frame.
                this.label = 1;
                result = this.$localStore.getMeasurementUnit(this);
                return result == suspended ? suspended : result;
            case 1:
                // Rethrows a failed read, else hands back the unit the store resumed with.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
