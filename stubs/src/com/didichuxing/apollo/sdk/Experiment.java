package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Apollo SDK's experiment: the params of one toggle.
 */
public class Experiment {
    private final Map<String, Object> params;

    Experiment(Map<String, Object> params) {
        this.params = new HashMap<>(params);
    }

    /**
     * The param, or defaultValue when it is absent. A number is given in the default's number
     * type (a JSON store holds every number as a double).
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number && defaultValue instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(number.intValue());
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(number.longValue());
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(number.floatValue());
            } else if (defaultValue instanceof Double) {
                return (T) Double.valueOf(number.doubleValue());
            }
        }
        return (T) value;
    }

    public <T> T get(String key, T defaultValue) {
        return getParam(key, defaultValue);
    }
}
