/*
 * Coroutine exception handler that logs each uncaught exception at error level through Timber.
 * Every kind branch does the same, so kind does not change what happens.
 */
package app.measure;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

public final class NoopErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    /**
     * Any int is accepted; values other than 0 and 1 take the default branch.
     */
    public NoopErrorHandler(int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public  void handleException(CoroutineContext context, Throwable throwable) {
        switch (kind) {
            case 0:
                // getClass only forces a null check on Timber.Forest.
                Timber.Forest.getClass();
                Timber.Forest.e(throwable);
                return;
            case 1:
                Timber.Forest.getClass();
                Timber.Forest.e(throwable);
                return;
            default:
                Timber.Forest.getClass();
                Timber.Forest.e(throwable);
        }
    }
}
