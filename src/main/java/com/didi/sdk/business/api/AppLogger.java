package com.didi.sdk.business.api;

import android.util.Log;

/**
 * Tagged log lines, written to the Android log.
 */
public class AppLogger {
    private static final AppLogger sInstance = new AppLogger();

    public static AppLogger getInstance() {
        return sInstance;
    }

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
