/*
 * Integer mode codes: none, primary and secondary, valued 0, 1 and 2.
 */
package com.didi.sdk.business.api.serving.common;

public interface ServingModes {
    int MODE_NONE = 0;
    int MODE_PRIMARY = 1;
    int MODE_SECONDARY = 2;
}
