/*
 * Named integer error codes; each name spells out its value, including -2.
 */
package com.didi.sdk.business.api.serving.common;

public interface ServingErrorCodes {
    int ERROR_CODE_1 = 1;
    int ERROR_CODE_2 = 2;
    int ERROR_CODE_2011 = 2011;
    int ERROR_CODE_4 = 4;
    int ERROR_CODE_MINUS_2 = -2;
    int ERROR_CODE_1025 = 1025;


}
