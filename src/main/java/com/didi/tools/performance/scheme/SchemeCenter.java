/*
 * Singleton that stores the application context for later use and logs its initialisation.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.tools.performance.scheme.log.SchemeLogger;

/**
 * Holds the app context for the performance schemes once the main process has started them.
 */
public class SchemeCenter {
    private static final SchemeCenter instance = new SchemeCenter();
    private Context context;

    public static SchemeCenter getInstance() {
        return instance;
    }

    public void init(Context context) {
        // getApplicationContext() keeps a long-lived context rather than an activity. A null
        // argument throws NullPointerException.
        this.context = context.getApplicationContext();
        SchemeLogger.getInstance().log("runtime-page ", "SchemeCenter init");
    }
}
