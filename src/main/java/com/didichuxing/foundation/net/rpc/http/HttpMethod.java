/*
 * Non-instantiable holder whose nested Post annotation is kept at run time, so
 * RpcInvocationHandler can find it by reflection on each call.
 */
package com.didichuxing.foundation.net.rpc.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP methods of an RPC call; a call without one is sent as GET.
 */
public final class HttpMethod {

    private HttpMethod() {
    }

    /**
     * Sends the call as POST, its parameters serialized into the body.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Post {
    }
}
