/*
 * Decodes the stream as UTF-8 whatever charset the response names and parses it with the shared
 * Gson; Reply in RpcInvocationHandler catches the IOException thrown here and passes it to
 * onFailure.
 */
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.Deserializer;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON response into the result type. Malformed or empty content is an IOException.
 */
public class GsonDeserializer implements Deserializer {

    @Override
    public Object deserialize(InputStream content, Type type) throws IOException {
        Object result;
        try {
            result = new GsonAdapter().getGson()
                    .fromJson(new InputStreamReader(content, StandardCharsets.UTF_8), type);
        } catch (JsonParseException e) {
            throw new IOException("Malformed response: " + e.getMessage(), e);
        }
        // Gson yields null for a zero-byte body or a literal null, and either is reported as Empty
        // response.
        if (result == null) {
            throw new IOException("Empty response");
        }
        return result;
    }
}
