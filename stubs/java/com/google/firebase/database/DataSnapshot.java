// Plain stand-in for Firebase Realtime Database's DataSnapshot (Firebase is not served here): a copy of the value
// at one path of the in-memory tree.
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
     * The value converted to the given class: a boxed number, Boolean or String, or an object made with the
     * class's no-argument constructor whose public fields are filled from the children of the same name.
     */
    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (Number.class.isAssignableFrom(boxed) && value instanceof Number) {
            Number number = (Number) value;
            // Narrowing wraps silently here: a Long 3000000000 read as int gives -1294967296,
            // where the real mapper throws for values out of int range.
            if (boxed == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (boxed == Long.class) return (T) Long.valueOf(number.longValue());
            if (boxed == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(number.floatValue());
            if (boxed == Short.class) return (T) Short.valueOf(number.shortValue());
            if (boxed == Byte.class) return (T) Byte.valueOf(number.byteValue());
        }
        if (boxed.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Map) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                T bean = constructor.newInstance();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    Field field;
                    try {
                        // Only public, non-static, non-final fields are matched, inherited ones
                        // included; the real Firebase mapper also fills bean setters.
                        field = type.getField(String.valueOf(entry.getKey()));
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    field.set(bean, convert(entry.getValue(), field.getType()));
                }
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Cannot convert to " + type.getName() + ": " + e);
            }
        }
        throw new DatabaseException("Cannot convert " + value.getClass().getName() + " to " + type.getName());
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return type;
    }
}
