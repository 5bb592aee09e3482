/*
 * Interface with no methods; LoginNetInterceptor implements it.
 */
package com.didichuxing.foundation.rpc;

public interface RpcInterceptor {
}
