/*
 * Declares a single no-argument callback that implementers supply to be notified.
 */
package com.sdk.poibase;

public interface CommonAddressCallback {
    void onCommonAddressSelected();
}
