/*
 * OkHttp Interceptor that adds nothing to the exchange; exceptions from later interceptors or from
 * the network propagate to its caller.
 */
package com.didi.security.wireless.adapter;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthInterceptorRabbit implements Interceptor {

    /**
     * Passes the request on down the chain unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
