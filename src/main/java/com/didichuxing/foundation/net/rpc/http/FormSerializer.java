/*
 * Accepts a Map as the field list, or any other body that Gson turns into a JSON object, keeping
 * the source's iteration order. Each non-null pair becomes key=value with both sides URL-encoded
 * as UTF-8, joined by &.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.io.Serializer;
import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serializes the request body as an HTML form. Text, numbers and booleans are sent as they are,
 * nested maps and objects as JSON; null values are left out.
 */
public class FormSerializer extends Serializer<Object> {

    @Override
    public InputStream serialize(Object body) throws IOException {
        Gson gson = new GsonAdapter().getGson();
        Map<?, ?> fields;
        // A Map is used as given, so keys of any type are sent via toString.
        if (body instanceof Map) {
            fields = (Map<?, ?>) body;
        } else {
            Map<String, JsonElement> tree = new LinkedHashMap<>();
            if (body != null) {
                // Gson leaves out null fields by default, and getAsJsonObject throws for a body
                // that is not an object, such as a bare string or list.
                for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(body).getAsJsonObject().entrySet()) {
                    tree.put(entry.getKey(), entry.getValue());
                }
            }
            fields = tree;
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<?, ?> entry : fields.entrySet()) {
            Object value = entry.getValue();
            if (entry.getKey() == null || value == null) {
                continue;
            }
            String text;
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                text = value.toString();
            } else if (value instanceof JsonElement && ((JsonElement) value).isJsonPrimitive()) {
                // JSON primitives from the object path give their raw text, so a string field is
                // sent without quotes.
                text = ((JsonElement) value).getAsString();
            } else {
                // Lists, nested maps and objects become JSON text, e.g. {"a":1} is then encoded as
                // %7B%22a%22%3A1%7D.
                text = gson.toJson(value);
            }
            if (form.length() > 0) {
                form.append('&');
            }
            // URLEncoder writes a space as +, so fields name=a b and n=1 become name=a+b&n=1.
            form.append(URLEncoder.encode(entry.getKey().toString(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(text, "UTF-8"));
        }
        return new ByteArrayInputStream(form.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded; charset=utf-8";
    }
}
