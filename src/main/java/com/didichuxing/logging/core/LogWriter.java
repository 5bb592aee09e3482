/*
 * One eagerly created shared instance that writes every message at info level under a single fixed
 * log tag.
 */
package com.didichuxing.logging.core;

import android.util.Log;

public class LogWriter {
    private static final String TAG = "LogWriter";
    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }
}
