/*
 * createParams copies baseParams into a new map and lays the body's entries over it, leaving
 * baseParams unchanged.
 */
package com.kf.universal.base.http;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins the base params and a request's body params into the params of one call.
 */
public class RequestHelper {

    /**
     * Body entries come after the base params and replace those under the same key. A map body
     * gives its entries; another object gives its fields (text values as text, nested ones as
     * JSON elements).
     */
    public Map<String, Object> createParams(Map<String, String> baseParams, Object body) {
        Map<String, Object> params = new HashMap<String, Object>(baseParams);
        if (body instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                // Keys pass through String.valueOf, so a key 1 becomes "1" and a null key becomes
                // "null".
                params.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (body != null) {
            JsonElement tree = new GsonAdapter().getGson().toJsonTree(body);
            // A body that serialises to anything but a JSON object, such as a list, makes
            // getAsJsonObject throw.
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                // For example, a field count = 3 becomes the text "3", while a nested object stays
                // a JsonObject.
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value);
            }
        }
        return params;
    }
}
