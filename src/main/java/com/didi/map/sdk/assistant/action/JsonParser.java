/*
 * Turns a JSON string into an instance of the given class with Gson.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonParser {


    public static <T> T fromJson2(final String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
