/*
 * Declares an RpcInterceptor implementation that adds no fields or methods of its own.
 */
package com.didi.security.wireless.adapter;

import com.didichuxing.foundation.rpc.RpcInterceptor;

public class AuthInterceptor implements RpcInterceptor {
}
