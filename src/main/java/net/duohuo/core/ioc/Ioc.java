/*
 * Keeps one lazily built instance per class in a static map; the synchronized get stops two
 * threads from building the same type twice.
 */
package net.duohuo.core.ioc;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per class, made on first use.
 */
public class Ioc {

    private static final Map<Class<?>, Object> instances = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                // Needs a no-argument constructor it can call; on failure nothing is stored, so
                // the next call tries again.
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
