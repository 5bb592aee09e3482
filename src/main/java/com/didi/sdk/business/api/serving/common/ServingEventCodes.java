/*
 * Named integer event codes for serving; each constant is named after its own value, from 1 up to
 * 2011.
 */
package com.didi.sdk.business.api.serving.common;

public interface ServingEventCodes {
    int EVENT_CODE_1 = 1;
    int EVENT_CODE_2 = 2;
    int EVENT_CODE_4 = 4;
    int EVENT_CODE_5 = 5;
    int EVENT_CODE_7 = 7;
    int EVENT_CODE_8 = 8;
    int EVENT_CODE_11 = 11;
    int EVENT_CODE_12 = 12;
    int EVENT_CODE_2011 = 2011;
}
