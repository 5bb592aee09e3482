// Stand-in for the face-SDK base library (dfbasesdk): its trace log, written to the Android log.
package com.didichuxing.dfbasesdk.utils;

import android.util.Log;

public class TraceLogger {
    public static void log(String msg) {
        Log.d("DFTrace", msg);
    }
}
