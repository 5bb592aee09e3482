/*
 * Each setError builds a fresh map holding the bizCode fixed at construction and sends one error
 * event right away. It returns this, so calls can chain, and each chained call sends its own
 * event.
 */
package com.didi.safety.onesdk.business;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点: the analytics point of one detection type; an error set on it is sent at once.
 */
public class BuryPoint {
    static final String EVENT_ERROR = "onesdk_detect_error";

    private final String bizCode;

    public BuryPoint(String bizCode) {
        this.bizCode = bizCode;
    }

    public BuryPoint setError(String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizCode", bizCode);
        params.put("error", error);
        Omega.trackEvent(EVENT_ERROR, params);
        return this;
    }
}
