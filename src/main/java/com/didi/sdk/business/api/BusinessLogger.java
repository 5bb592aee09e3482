/*
 * One shared instance does all the logging: info writes at info level under the caller's tag,
 * while debug and warning write under the fixed tag Business, and a null message becomes the text
 * null.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * Log of the business modules, written to the Android log.
 */
public class BusinessLogger {
    private static final String TAG = "Business";

    public static final BusinessLogger instance = new BusinessLogger();

    public static BusinessLogger getInstance() {
        return instance;
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void warning(String msg, Throwable throwable) {
        Log.w(TAG, String.valueOf(msg), throwable);
    }
}
