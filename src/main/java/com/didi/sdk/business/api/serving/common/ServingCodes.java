/*
 * Integer type codes for serving: none, primary and secondary, valued 0, 1 and 2.
 */
package com.didi.sdk.business.api.serving.common;

public interface ServingCodes {
    int TYPE_NONE = 0;
    int TYPE_PRIMARY = 1;
    int TYPE_SECONDARY = 2;
}
