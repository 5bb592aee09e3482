/*
 * Describes one API call as an immutable value made by Builder. The host is fixed at build time,
 * falling back to ApiHostConfig's base URL, and the params are copied in insertion order. getUrl
 * joins host and path, and NetClient reads the url, method and params to build the HTTP request.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.ApiHostConfig;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One API call: the api name (path) on a host, its method, its params and the thread its callback
 * runs on. Without a host the request goes to {@link ApiHostConfig#getBaseUrl()}.
 */
public class NetRequest {
    private final String host;
    private final String path;
    private final NetRequestType requestType;
    private final ThreadType threadType;
    private final Map<String, Object> params;

    private NetRequest(Builder builder) {
        // The fallback is read once at build, so a base URL change afterwards does not affect
        // requests already built.
        host = builder.host != null ? builder.host : ApiHostConfig.get().getBaseUrl();
        path = builder.path;
        requestType = builder.requestType;
        threadType = builder.threadType;
        // The copy keeps insertion order and is unmodifiable, so later changes to the builder
        // never reach a built request.
        params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
    }

    /** host and api name joined by one slash. */
    public String getUrl() {
        if (path == null || path.isEmpty()) {
            return host;
        }
        String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {
        private String host;
        private String path;
        /**
         * Without setRequestType the params go in the query string.
         */
        private NetRequestType requestType = NetRequestType.GET;
        private ThreadType threadType = ThreadType.MAIN;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        /**
         * Same as host; passing null here also falls back to the configured base URL.
         */
        public Builder setBaseUrl(String baseUrl) {
            return host(baseUrl);
        }

        /**
         * apiName, operation and setPath all set the same path, so the last call wins.
         */
        public Builder apiName(String apiName) {
            this.path = apiName;
            return this;
        }

        public Builder operation(String operation) {
            return apiName(operation);
        }

        public Builder setPath(String path) {
            return apiName(path);
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        /** A null value is left out of the request. */
        public Builder addParam(String key, Object value) {
            // A repeated key replaces the earlier value but keeps its first position, because the
            // map is a LinkedHashMap.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder param(String key, Object value) {
            return addParam(key, value);
        }

        /**
         * A null map adds nothing, and each entry goes through addParam, so null values are
         * skipped.
         */
        public Builder addParams(Map<String, ?> values) {
            if (values != null) {
                for (Map.Entry<String, ?> entry : values.entrySet()) {
                    addParam(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public Builder params(Map<String, ?> values) {
            return addParams(values);
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
