/*
 * Sends a home click report as a POST form to the dHomeClick api, on the base URL from
 * ApiHostConfig, and answers through the caller's callback on the main thread once NetClient has
 * the result.
 */
package com.didi.sdk.business.core.home.api;

import com.didi.sdk.business.api.ApiHostConfig;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;

import java.util.Map;

/**
 * Reports a driver's click on the home and serving pages (its remark, see {@link HomeClickEnum})
 * to the server, which keeps the driver's choice.
 */
public final class HomeClickApi {
    static final String API_NAME = "dHomeClick";

    private HomeClickApi() {
    }

    /**
     * Each map entry becomes one form field, and the builder drops entries whose value is null. A
     * null map sends an empty form. The callback is typed on BaseNetResponse, so only errno and
     * errmsg are read from the answer.
     */
    public static void sendParams(Map<String, ?> params, NetRequestCallback<BaseNetResponse> callback) {
        NetClient.getInstance().execute(new NetRequest.Builder()
                .setBaseUrl(ApiHostConfig.getInstance().getBaseUrl())
                .setPath(API_NAME)
                .setRequestType(NetRequestType.POST)
                .addParams(params)
                .build(), callback);
    }
}
