/*
 * Wraps a service interface in a JDK dynamic proxy whose invocations go to an RpcInvocationHandler
 * fixed to one host. resolveHost applies the system-property override when the proxy is built, so
 * later property changes do not reach existing proxies.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Proxy;

import okhttp3.HttpUrl;

/**
 * Makes the proxy that sends an RPC service's calls to one host. The system property
 * {@value #HOST_PROPERTY} (e.g. http://127.0.0.1:8080), when set, replaces the scheme, host and
 * port of every service host, keeping its path.
 */
public class RpcServiceFactory {
    public static final String HOST_PROPERTY = "foundation.rpc.host";

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> service, String host) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new RpcInvocationHandler(service, resolveHost(host)));
    }

    static String resolveHost(String host) {
        String override = System.getProperty(HOST_PROPERTY);
        HttpUrl url = HttpUrl.parse(host);
        HttpUrl target = TextUtils.isEmpty(override) ? null : HttpUrl.parse(override);
        // If the property is unset or empty, or either string does not parse as an HTTP or HTTPS
        // URL, host is returned exactly as given.
        if (url == null || target == null) {
            return host;
        }
        // Path, query and fragment come from host. HttpUrl omits a default port when printing, so
        // an override on port 80 for http shows no port.
        String resolved = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
        // HttpUrl writes a bare host with a "/" path; the call paths bring their own.
        return resolved.endsWith("/") && !host.endsWith("/") ? resolved.substring(0, resolved.length() - 1) : resolved;
    }
}
