package logging;

import java.util.Arrays;

import timber.log.Timber;

/** The log tree that the coroutine error handlers log through, handed on to Timber. */
public final class LogTree {
    /** Logs the arguments (a message, then the Throwable) as an error. */
    public static void error(Object... args) {
        Timber.e(Arrays.toString(args));
    }
}
