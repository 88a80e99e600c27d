/*
 * Three-argument suspend lambda that logs a failed measure read as a Timber warning with the
 * throwable attached. invoke ignores its first argument, puts the throwable in a new instance and
 * runs that instance's body at once, returning Unit.
 */
package app.measure;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;

public final class LogErrorCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public LogErrorCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object completion) {
                            // Each call builds its own instance, so one failure's throwable is not
                            // stored on another's.
                            LogErrorCoroutine coroutine = new LogErrorCoroutine(3, (Continuation) completion);
                            coroutine.error = (Throwable) throwable;
                            Unit unit = Unit.INSTANCE;
                            coroutine.invokeSuspend(unit);
                            return unit;
                        }

    @Override
    public final Object invokeSuspend(Object result) {
                            ResultKt.throwOnFailure(result);
                            Throwable throwable = this.error;
                            // The message is read and discarded; a null error would throw
                            // NullPointerException here, before anything is logged.
                            throwable.getMessage();
                            Timber.Forest logger = Timber.Forest;
                            logger.getClass();
                            Object[] args = new Object[0];
                            logger.w(throwable, "Reading the measure failed", args);
                            return Unit.INSTANCE;
                        }
}
