/*
 * buildErrorMsg composes an error line and remembers it; report uploads the remembered line with
 * the business type through EventUploader, so the two must be called in that order.
 */
package com.didi.safety.onesdk.util;

import android.content.Context;
import android.os.Build;

import com.didi.safety.god.http.EventUploader;
import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.ApolloHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an algorithm init failure: the message built last, for the business it happened in.
 */
public class ErrorReporter {
    static final String EVENT_ID = "onesdk_init_error";

    private static volatile String lastError;

    public static String buildErrorMsg(Context context, int code, String msg) {
        // Code 3 and msg "load" give "code=3, msg=load, model=..., sdk=..." plus ", pkg=..." when
        // a context is given.
        String error = "code=" + code + ", msg=" + msg + ", model=" + Build.MODEL
                + ", sdk=" + Build.VERSION.SDK_INT
                + (context == null ? "" : ", pkg=" + context.getPackageName());
        lastError = error;
        return error;
    }

    public static void report(Context context, BIZ_TYPE bizType) {
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", EVENT_ID);
        params.put("bizType", String.valueOf(bizType));
        // Null when buildErrorMsg has not run yet; concurrent builds leave whichever finished
        // last.
        params.put("error", lastError);
        EventUploader.upload(params);
    }

    public static boolean isEnabled() {
        return ApolloHolder.isErrorReportEnabled();
    }
}
