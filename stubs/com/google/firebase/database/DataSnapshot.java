/*
 * Replacement for Firebase Realtime Database (com.google.firebase.database), which no registry
 * here serves: one tree kept in memory for the process, with the members this app calls. Data
 * reaches it only through setValue; listeners hear of it on the main thread.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.Map;

/** The value at a path when a listener was told of it. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /**
     * A string, number or map as stored, or a bean of that class filled from the map here: each
     * key sets the field of that name; keys with no such field are passed over.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + valueType.getName());
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = valueType.getDeclaredField((String) entry.getKey());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.setAccessible(true);
                field.set(bean, entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't fill " + valueType.getName(), e);
        }
    }
}
