/*
 * Implements RpcInterceptor; the class declares no members of its own.
 */
package com.didi.sdk.foundation.net.biz;

import com.didichuxing.foundation.rpc.RpcInterceptor;

public class RequestParamsResolveInterceptor implements RpcInterceptor {
}
