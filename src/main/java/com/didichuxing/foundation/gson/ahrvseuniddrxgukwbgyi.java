package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.ahrvseuniddrykeftgpyc.ahrvseuniddrfkwxj;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Serializes the request body as JSON.
 */
public class ahrvseuniddrxgukwbgyi extends ahrvseuniddrfkwxj<Object> {

    @Override
    public InputStream serialize(Object body) {
        String json = new GsonAdapter().ahrvseuniddrykeftgpyc().toJson(body);
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }
}
