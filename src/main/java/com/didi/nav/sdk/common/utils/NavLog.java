/*
 * Writes navigation log lines to the Android log at info level under the caller's tag.
 */
package com.didi.nav.sdk.common.utils;

import android.util.Log;

public class NavLog {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
