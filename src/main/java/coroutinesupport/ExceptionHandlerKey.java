package coroutinesupport;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** The context key under which a coroutine finds its exception handler. */
public final class ExceptionHandlerKey {
    public static final CoroutineExceptionHandler.Key INSTANCE = CoroutineExceptionHandler.Key;

    private ExceptionHandlerKey() {
    }
}
