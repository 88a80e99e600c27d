/*
 * When a wood job fails, this handler writes one error log line naming the wood and the exception.
 */
package app.measurepreview;

import com.valtator.voicecaliper.internal.Wood;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;
import java.util.Arrays;

/**
 * Logs a failed wood delete or update; registered under CoroutineExceptionHandler.Key so the coroutine
 * context finds it as the exception handler.
 */
public final class WoodErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // 0: deletion, 1: update
    public final int kind;
    public final Wood wood;

    public WoodErrorHandler(Wood wood, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.wood = wood;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // Kind 0 logs the whole wood through its toString; any other kind logs only its database
        // id.
        switch (this.kind) {
            case 0: {
                Object[] objArr = {"Wood deletion failed for: " + this.wood, th};
                // Arrays.toString joins the message and the exception as "[message, exception]".
                // The log line gets the exception's toString but no stack trace.
                Timber.e(Arrays.toString(objArr));
                return;
            }
            default: {
                Object[] objArr2 = {"Wood update failed for ID: " + this.wood.getDbId(), th};
                Timber.e(Arrays.toString(objArr2));
                return;
            }
        }
    }
}
