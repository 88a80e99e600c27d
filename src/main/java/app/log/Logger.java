package app.log;

import java.util.Arrays;

import timber.log.Timber;

/**
 * The app's log calls, handed on to Timber. The calls pass only their arguments, so the arguments
 * are the message; a call without any is logged by where it was made. A Throwable among the
 * arguments goes to Timber as the throwable, with its stack trace.
 */
public final class Logger {
    public static void d(Object... args) {
        Timber.d(throwable(args), message(args));
    }

    public static void debug(Object... args) {
        Timber.d(throwable(args), message(args));
    }

    public static void trace(Object... args) {
        Timber.v(throwable(args), message(args));
    }

    public static void log(Object... args) {
        Timber.i(throwable(args), message(args));
    }

    public static void e(Object... args) {
        Timber.e(throwable(args), message(args));
    }

    public static void error(Object... args) {
        Timber.e(throwable(args), message(args));
    }

    public static void logError(Object... args) {
        Timber.e(throwable(args), message(args));
    }

    public static void logSuccess(Object... args) {
        Timber.d(throwable(args), message(args));
    }

    public static void logFailure(Object... args) {
        Timber.d(throwable(args), message(args));
    }

    /** A database read that was cancelled. */
    public static void logCancelled(Object... args) {
        Timber.e(throwable(args), "cancelled: " + message(args));
    }

    /** The first Throwable among the arguments, or null. */
    private static Throwable throwable(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Throwable) {
                    return (Throwable) arg;
                }
            }
        }
        return null;
    }

    /**
     * The arguments as text; without any, the class, method and line of the call (the frame after
     * the public method of this class that called here).
     */
    private static String message(Object[] args) {
        if (args != null && args.length > 0) {
            return args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args);
        }
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "log call";
        }
        StackTraceElement caller = stack[2];
        return "log call at " + caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber();
    }
}
