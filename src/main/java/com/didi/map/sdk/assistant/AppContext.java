/*
 * Keeps one process-wide application Context, which stays null until init receives a non-null
 * context.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AppContext {

    /**
     * This field is volatile, so a context set on one thread is visible to readers on other
     * threads.
     */
    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
