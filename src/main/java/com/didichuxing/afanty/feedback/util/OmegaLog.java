/*
 * Wraps android.util.Log info and error calls so every message goes out under the tag
 * ParamKeys.logTag.
 */
package com.didichuxing.afanty.feedback.util;

import android.util.Log;

public class OmegaLog {

    public static void info(String message){
        Log.i(ParamKeys.logTag, message);
    }

    public static void error(String message) {
        Log.e(ParamKeys.logTag, message);
    }
}
