/*
 * Each static method passes tag and message unchanged to the android.util.Log call of the same
 * level, and the private constructor keeps the class from being instantiated.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * Log of the POI module and the parts built on it, one method per level.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
