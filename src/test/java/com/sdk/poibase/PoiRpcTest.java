/*
 * Checks two parts of the request layer. JsonBodySerializer, given a map, is expected to write the
 * JSON of each top-level value one after another, with no keys and no separators. A
 * CallbackProxyHandler behind a dynamic proxy of RpcService.Callback is expected to pass onSuccess
 * and onFailure on to a PoiRpcCallback's handleSuccess and handleFailure.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didichuxing.foundation.rpc.RpcService;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiRpcTest {

    @Test
    public void serializerJoinsTopLevelValues() throws IOException {
        // A LinkedHashMap keeps insertion order, so the expected output, "x" then 1, does not
        // depend on hash order.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("a", "x");
        body.put("b", 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new JsonBodySerializer().serialize(body).transferTo(out);
        assertEquals("\"x\"1", out.toString(StandardCharsets.UTF_8));
    }

    @Test
    public void rpcCallbackAndProxyForwardResults() {
        List<Object> seen = new ArrayList<>();
        PoiRpcCallback<String> callback = new PoiRpcCallback<String>() {
            @Override
            public void handleSuccess(String result) {
                seen.add(result);
            }

            @Override
            public void handleFailure(IOException e) {
                seen.add(e);
            }
        };
        // The proxy only has the RpcService.Callback type, so every call goes through the
        // handler's invoke. The list seen records the order in which results reach the
        // PoiRpcCallback.
        @SuppressWarnings("unchecked")
        RpcService.Callback<String> proxy = (RpcService.Callback<String>)
                Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{RpcService.Callback.class},
                        new CallbackProxyHandler(callback));
        proxy.onSuccess("ok");
        IOException failure = new IOException("down");
        proxy.onFailure(failure);
        assertEquals("ok", seen.get(0));
        // assertSame requires the very same exception object, so a copied or wrapped exception
        // would fail the test.
        assertSame(failure, seen.get(1));
    }
}
