/*
 * Passes the tag and message straight to android.util.Log.i at INFO level, adding nothing.
 */
package com.kf.universal.base.log;

import android.util.Log;

/**
 * Logging of the pay module.
 */
public class LogUtil {

    public static void fi(String tag, String message) {
        Log.i(tag, message);
    }
}
