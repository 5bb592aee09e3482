package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * Sends the business modules' tracking events to the analytics SDK.
 */
public class OmegaTracker {
    public static final OmegaTracker instance = new OmegaTracker();

    public void trackEvent(String eventId, Map<String, String> attrs) {
        Omega.trackEvent(eventId, attrs);
    }
}
