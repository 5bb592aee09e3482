/*
 * Formats with String.format, then logs at info level; a bad format throws IllegalFormatException.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * poi 模块日志
 */
public class PoiLogger {

    public static void logf(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
