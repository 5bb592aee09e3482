/*
 * Writes assistant log lines at info level to the Android log through one shared instance created
 * when the class loads.
 */
package com.didi.map.sdk.assistant.log;

import android.util.Log;

/**
 * 助手日志
 */
public class AssistantLogger {

    private static final AssistantLogger INSTANCE = new AssistantLogger();

    public static AssistantLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
