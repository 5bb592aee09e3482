/*
 * Empty class; it only declares that it implements RpcInterceptor, which has no methods.
 */
package com.didi.unifylogin.base.net;

import com.didichuxing.foundation.rpc.RpcInterceptor;

public class LoginNetInterceptor implements RpcInterceptor {
}
