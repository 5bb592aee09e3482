package com.didi.sdk.business.api;

/**
 * Entry to the host services the business modules use.
 */
public final class BusinessApi {
    private BusinessApi() {
    }

    public static BusinessLogger getLogger() {
        return BusinessLogger.getInstance();
    }
}
