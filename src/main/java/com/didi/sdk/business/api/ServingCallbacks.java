package com.didi.sdk.business.api;

public interface ServingCallbacks {

    /**
     * What the serving flow asks of an order in service.
     */
    interface Callback {
        int getServiceType();

        int getServiceStatus();
    }
}
