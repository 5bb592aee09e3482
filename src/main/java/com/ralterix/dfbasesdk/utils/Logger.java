/*
 * Writes debug-level messages to Android's Log under one fixed tag.
 */
package com.ralterix.dfbasesdk.utils;

import android.util.Log;

/**
 * Log output of the face-SDK base library, under one tag.
 */
public class Logger {
    private static final String TAG = "DFBaseSDK";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
