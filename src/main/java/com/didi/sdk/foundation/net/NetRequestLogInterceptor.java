/*
 * Implements RpcInterceptor; the class declares no members of its own.
 */
package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.RpcInterceptor;

public class NetRequestLogInterceptor implements RpcInterceptor {
}
