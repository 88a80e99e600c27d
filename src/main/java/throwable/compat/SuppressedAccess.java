package throwable.compat;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up Throwable.addSuppressed(Throwable) by reflection, once, when the class loads.
 */
public abstract class SuppressedAccess {

    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method found = null;
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Only a method with exactly one parameter can match; any other count gives null,
                // which never matches.
                Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }
        // Stays null when no match is found, so callers must check it before invoking.
        addSuppressedMethod = found;
        // Scans for getSuppressed; the result is not kept
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
