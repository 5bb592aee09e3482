/*
 * Fluent builder around a JSONObject: the constructor sets the event key, put adds int values, and
 * toString serialises the result.
 */
package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A scene result handed back to the H5 page: the event name and its values, as JSON text
 * (toString), e.g. {"event":"signFaceAgreement","agree":1}.
 */
public class ParamsBuilder {
    private final JSONObject json = new JSONObject();

    public ParamsBuilder(String event) {
        try {
            // A null event leaves the event key out, because JSONObject.put with a null value
            // removes the key.
            json.put("event", event);
        } catch (JSONException ignored) {
        }
    }

    public ParamsBuilder put(String key, int value) {
        try {
            // A repeated key overwrites the earlier value.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /**
     * The builder itself is the finished result that scene callbacks receive.
     */
    public ParamsBuilder build() {
        // Returns the same object, so a later put still changes what any holder of the result
        // sees.
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
