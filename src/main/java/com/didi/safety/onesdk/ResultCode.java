/*
 * Lists the four outcomes a detection can report, from success to a failed load.
 */
package com.didi.safety.onesdk;

public enum ResultCode {
    SUCCESS,
    FAILED,
    ERROR,
    LOAD_FAILED
}
