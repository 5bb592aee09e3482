/*
 * Static info and error logging for the SSL helpers.
 */
package com.huawei.secure.android.common.ssl.util;

import android.util.Log;

/** The SSL module's log, under the tag "SecureSSL" plus the caller's tag. */
public class LogUtil {
    private static final String TAG = "SecureSSL";

    public static void logInfo(String tag, String msg) {
        // Tags join with no separator: tag "Util" logs under "SecureSSLUtil".
        Log.i(TAG + tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(TAG + tag, msg);
    }
}
