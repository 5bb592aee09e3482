/*
 * Single-method callback run when a start happens.
 */
package com.didi.safety.onesdk.callback;

public interface StartCallback {
    void onStart();
}
