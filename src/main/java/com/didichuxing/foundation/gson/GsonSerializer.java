/*
 * Turns any body, a Map or null included, into JSON text with the shared Gson and returns its
 * UTF-8 bytes; the content type is Serializer's JSON default.
 */
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.Serializer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Serializes the request body as JSON.
 */
public class GsonSerializer extends Serializer<Object> {

    @Override
    public InputStream serialize(Object body) {
        String json = new GsonAdapter().getGson().toJson(body);
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}
