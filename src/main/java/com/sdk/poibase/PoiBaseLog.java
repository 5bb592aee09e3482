/*
 * Writes each message to the Android log at info level under the given tag.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * poi base 日志
 */
public class PoiBaseLog {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
