package compat;

import android.util.TypedValue;

/**
 * A per-thread TypedValue for resource lookups to reuse, as ResourcesCompat keeps one.
 */
public final class ResourcesCompatCache {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private ResourcesCompatCache() {
    }
}
