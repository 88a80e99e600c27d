package app.measure;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;

/**
 * Three-argument suspend lambda. It takes the throwable as its second argument and writes a log
 * entry.
 */
public final class LogErrorCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public LogErrorCoroutine(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
                            // A new instance is built for each call, so the error field is never
                            // shared between invocations.
                            LogErrorCoroutine coroutine = new LogErrorCoroutine(3, (Continuation) obj3);
                            coroutine.error = (Throwable) obj2;
                            Unit unit = Unit.INSTANCE;
                            coroutine.invokeSuspend(unit);
                            return unit;
                        }

    @Override
    public final Object invokeSuspend(Object obj) {
                            ResultKt.throwOnFailure(obj);
                            Throwable th = this.error;
                            th.getMessage();
                            Timber.Forest logger = Timber.Forest;
                            logger.getClass();
                            Object[] args = new Object[0];
                            logger.w(th, "Reading the measure failed", args);
                            return Unit.INSTANCE;
                        }
}
