/*
 * Supplies the base URL and the parameter map that driver API requests are built from, through one
 * shared instance reached by two getters. The biz and order hosts both delegate to getBaseUrl, so
 * one property change moves every host at once. getCommonParams builds a new map on every call
 * from the app version, read through AppProvider's context, plus the device model, OS release and
 * device id.
 */
package com.didi.sdk.business.api;

import android.os.Build;

import com.didi.sdk.device.DeviceIdHelper;
import com.didi.sdk.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The API hosts and the params every API request carries. The host is read from the system
 * property {@value #HOST_PROPERTY} on each call (runs and tests point it at
 * http://127.0.0.1:PORT), else it is the app's own API host.
 */
public class ApiHostConfig {
    public static final String HOST_PROPERTY = "driver.api.host";
    private static final String DEFAULT_HOST = "https://api.driver.example";

    public static final ApiHostConfig instance = new ApiHostConfig();

    public static ApiHostConfig get() {
        return instance;
    }

    public static ApiHostConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    public String getBizHost() {
        return getBaseUrl();
    }

    public String getOrderHost() {
        return getBaseUrl();
    }

    /** App and device description sent with the driver API requests. */
    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(AppProvider.getInstance().getContext()));
        params.put("model", SystemUtil.getModel());
        params.put("os", "android");
        params.put("osversion", Build.VERSION.RELEASE);
        params.put("suuid", DeviceIdHelper.getSuuid());
        return params;
    }

    /** The common params marked for the carpool (sfc) business. */
    public Map<String, Object> getSfcParams() {
        Map<String, Object> params = getCommonParams();
        // Adding the key here leaves other callers untouched, because getCommonParams returns a
        // new map each time.
        params.put("biz_type", "sfc");
        return params;
    }
}
