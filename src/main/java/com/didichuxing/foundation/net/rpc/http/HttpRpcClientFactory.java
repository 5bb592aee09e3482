/*
 * Empty class; it only declares that it implements RpcClientFactory, which has no methods.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcClientFactory;

public class HttpRpcClientFactory implements RpcClientFactory {
}
