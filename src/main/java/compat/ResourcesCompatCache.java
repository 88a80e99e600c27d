package compat;

import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;

/**
 * ResourcesCompat's per-thread TypedValue (its private sTempTypedValue), which its lookups reuse.
 */
public final class ResourcesCompatCache {
    public static final ThreadLocal<TypedValue> typedValueCache = read();

    private ResourcesCompatCache() {
    }

    @SuppressWarnings("unchecked")
    private static ThreadLocal<TypedValue> read() {
        try {
            Field field = ResourcesCompat.class.getDeclaredField("sTempTypedValue");
            field.setAccessible(true);
            return (ThreadLocal<TypedValue>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
