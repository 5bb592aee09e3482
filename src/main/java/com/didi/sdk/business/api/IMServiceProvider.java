/*
 * Holds only ImCallback, which reports a service type and a service status as ints.
 */
package com.didi.sdk.business.api;

public interface IMServiceProvider {

    interface ImCallback {
        int getServiceType();

        int getServiceStatus();
    }
}
