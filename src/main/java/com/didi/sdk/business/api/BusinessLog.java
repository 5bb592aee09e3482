package com.didi.sdk.business.api;

import android.util.Log;

/**
 * Tagged log lines, written to the Android log.
 */
public class BusinessLog {
    private static final BusinessLog sInstance = new BusinessLog();

    public static BusinessLog getInstance() {
        return sInstance;
    }

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
