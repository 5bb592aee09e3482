/*
 * Declares no methods, only the nested Poi type, which has no members.
 */
package com.didi.sdk.business.api;

public interface MapServiceProvider {

    interface Poi {
    }
}
