package app.log;

import java.util.Arrays;

import timber.log.Timber;

/**
 * The app's log calls, handed on to Timber. The calls pass only their arguments, so the arguments
 * are the message.
 */
public final class Logger {
    public static void d(Object... args) {
        Timber.d(Arrays.toString(args));
    }

    public static void debug(Object... args) {
        Timber.d(Arrays.toString(args));
    }

    public static void trace(Object... args) {
        Timber.v(Arrays.toString(args));
    }

    public static void log(Object... args) {
        Timber.i(Arrays.toString(args));
    }

    public static void e(Object... args) {
        Timber.e(Arrays.toString(args));
    }

    public static void error(Object... args) {
        Timber.e(Arrays.toString(args));
    }

    public static void logError(Object... args) {
        Timber.e(Arrays.toString(args));
    }

    public static void logSuccess() {
        Timber.d("success");
    }

    public static void logFailure() {
        Timber.d("failure");
    }

    /** A database read that was cancelled. */
    public static void logCancelled(Object... args) {
        Timber.e("cancelled " + Arrays.toString(args));
    }
}
