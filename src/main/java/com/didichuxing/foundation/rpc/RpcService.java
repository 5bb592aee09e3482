package com.didichuxing.foundation.rpc;

/**
 * A remote service: an interface whose annotated methods RpcServiceFactory turns into HTTP calls.
 */
public interface RpcService {
}
