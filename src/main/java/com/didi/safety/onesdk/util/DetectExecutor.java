/*
 * Hands out one Handler on a lazily started background thread named onesdk_detect.
 */
package com.didi.safety.onesdk.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One worker thread for the SDK's model loads, engine init and image processing, so those tasks
 * run in the order they are posted.
 */
public class DetectExecutor {
    private static Handler handler;

    /**
     * Synchronized so concurrent first calls create only one thread; this class never quits it, so
     * later calls share it.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("onesdk_detect");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
