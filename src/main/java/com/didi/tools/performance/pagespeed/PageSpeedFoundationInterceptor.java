/*
 * An RpcInterceptor whose body is empty, with no members declared.
 */
package com.didi.tools.performance.pagespeed;

import com.didichuxing.foundation.rpc.RpcInterceptor;

public class PageSpeedFoundationInterceptor implements RpcInterceptor {
}
