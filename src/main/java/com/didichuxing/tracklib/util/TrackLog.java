/*
 * Debug-level logging under one fixed tag for the tracking code.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

public class TrackLog {
    private static final String TAG = "TrackLib";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
