package app.measure2;

import com.valtator.voicecaliper.internal.Wood;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.LogTree;
import logs.Logs;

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
        switch (this.kind) {
            case 0: {
                LogTree tree = Logs.tree;
                Object[] objArr = {"Wood deletion failed for: " + this.wood, th};
                tree.getClass();
                LogTree.error(objArr);
                return;
            }
            default: {
                LogTree tree2 = Logs.tree;
                // Updates log only the database id; deletions log the whole wood.
                Object[] objArr2 = {"Wood update failed for ID: " + this.wood.getDbId(), th};
                tree2.getClass();
                LogTree.error(objArr2);
                return;
            }
        }
    }
}
