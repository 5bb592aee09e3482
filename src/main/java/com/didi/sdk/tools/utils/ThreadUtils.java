/*
 * Posts, delays and removes Runnables on one shared main-looper Handler, so tasks run on the UI
 * thread in the order they were queued.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class ThreadUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        sMainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        sMainHandler.postDelayed(task, delayMillis);
    }

    public static void remove(Runnable task) {
        // Removes only pending posts of this exact Runnable instance; a task already running is
        // not stopped.
        sMainHandler.removeCallbacks(task);
    }
}
