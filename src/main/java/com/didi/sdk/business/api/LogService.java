package com.didi.sdk.business.api;

import android.util.Log;

/**
 * Untagged log lines, written to the Android log.
 */
public class LogService {
    private static final String TAG = "LogService";
    private static final LogService sInstance = new LogService();

    public static LogService getInstance() {
        return sInstance;
    }

    public void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
