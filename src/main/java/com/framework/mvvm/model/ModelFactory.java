/*
 * Hands out one instance per model class, made by reflection on first request and reused
 * afterwards. The map and the whole lookup share one lock.
 */
package com.framework.mvvm.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance of each model class (models hold no state).
 */
public class ModelFactory {

    private static final Map<Class<?>, Object> MODELS = new HashMap<>();

    /**
     * Synchronized, so two threads asking at once cannot build two instances of the same class.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getModel(Class<T> clazz) {
        Object model = MODELS.get(clazz);
        if (model == null) {
            try {
                model = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Both a missing no-arg constructor and one that throws end here, wrapped with the
                // model's name.
                throw new IllegalArgumentException("model " + clazz.getName() + " needs a public no-arg constructor", e);
            }
            MODELS.put(clazz, model);
        }
        return (T) model;
    }
}
