package com.didi.sdk.business.api;

import android.util.Log;

/**
 * Tagged log lines, written to the Android log.
 */
public class LogApi {
    private static final LogApi sInstance = new LogApi();

    public static LogApi getInstance() {
        return sInstance;
    }

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
