/*
 * Turns a request body into a byte stream by converting it to a Gson tree and concatenating the
 * JSON text of each top-level value, dropping the keys and adding no separators.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.io.Serializer;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class JsonBodySerializer extends Serializer<Object> {

    @Override
    public InputStream serialize(Object body) throws IOException {

        StringBuilder requestBuilder = new StringBuilder();

        GsonAdapter gsonAdapter = new GsonAdapter();
        // The body must serialize to a JSON object; a primitive, array or null tree makes
        // getAsJsonObject throw IllegalStateException.
        Set<Map.Entry<String, JsonElement>> entrySet = gsonAdapter.getGson().toJsonTree(body).getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            // Example: {"a":1,"b":"x"} yields 1"x", with string values keeping their quotes.
            String value = entry.getValue().toString();
            requestBuilder = requestBuilder.append(value);

        }
        String request = requestBuilder.toString();

        return new ByteArrayInputStream(request.getBytes());
    }

}
