/*
 * Finds Throwable's public addSuppressed method by reflection once, when the class loads, and
 * keeps it in addSuppressedMethod, which stays null if no method matches.
 */
package throwable.compat;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {

    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        g2.a_2.j(methods);
        Method found = null;
        for (Method method : methods) {
            if (g2.a_2.c(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                g2.a_2.l(parameterTypes, "getParameterTypes(...)");
                // Only a method with exactly one parameter whose type is Throwable matches; any
                // other signature yields null here and is skipped.
                Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (g2.a_2.c(parameterType, Throwable.class)) {
                    found = method;
                    // Breaking here keeps the first match.
                    break;
                }
            }
        }
        addSuppressedMethod = found;
        // Scans for getSuppressed; the result is not kept
        for (Method method : methods) {
            if (g2.a_2.c(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
