/*
 * Singleton that writes info-level Logcat entries with trimmed tags, so "runtime-page " logs as
 * "runtime-page".
 */
package com.didi.tools.performance.scheme.log;

import android.util.Log;

public class SchemeLogger {
    private static final SchemeLogger instance = new SchemeLogger();

    public static SchemeLogger getInstance() {
        return instance;
    }

    public void log(String tag, String msg) {
        Log.i(tag.trim(), msg);
    }
}
