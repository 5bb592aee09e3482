/*
 * Reports a part's readiness through a success flag and a message string.
 */
package com.didi.safety.onesdk.callback;

/**
 * Told when a part of the detection (the camera, the liveness detector) is ready or failed.
 */
public interface InitCallback {
    void onInit(boolean success, String msg);
}
