/*
 * Adapts either a Handler or an ExecutorService to the Executor interface. The constructor used
 * fixes kind, and kind decides how execute() dispatches.
 */
package app.util;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrapper implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorWrapper(ExecutorService target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                Handler handler = (Handler) target;
                // Throws NullPointerException for a null command before anything is posted.
                command.getClass();
                // post returns false when the handler's looper is exiting, and that failure is
                // reported as a rejection.
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            default:
                ((Executor) target).execute(new f.a_2(command, 9));
        }
    }

    public ExecutorWrapper(Handler target) {
        kind = 0;
        this.target = target;
    }
}
