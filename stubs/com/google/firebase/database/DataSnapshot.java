/*
 * Stand-in for DataSnapshot of the Firebase Realtime Database library
 * (com.google.firebase:firebase-database), which no Maven repository serves: a copy of one node of the
 * in-memory tree, taken when it was read.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The node converted to type: a leaf to String, Boolean or a number type, an inner node to an
     * object made with its no-argument constructor and its fields filled by name. Null when the node
     * does not exist.
     */
    public <T> T getValue(Class<T> type) {
        try {
            return type.cast(convert(value, type));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't convert " + key + " to " + type.getName(), e);
        }
    }

    private static Object convert(Object node, Class<?> type) throws ReflectiveOperationException {
        if (node instanceof Number) {
            Number number = (Number) node;
            if (type == Long.class || type == long.class) {
                return number.longValue();
            }
            if (type == Integer.class || type == int.class) {
                return number.intValue();
            }
            if (type == Double.class || type == double.class) {
                return number.doubleValue();
            }
        }
        if (!(node instanceof Map) || type.isAssignableFrom(Map.class)) {
            return node;
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object object = constructor.newInstance();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            Field field;
            try {
                field = type.getDeclaredField((String) entry.getKey());
            } catch (NoSuchFieldException unknown) {
                continue;
            }
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(object, convert(entry.getValue(), field.getType()));
            }
        }
        return object;
    }
}
