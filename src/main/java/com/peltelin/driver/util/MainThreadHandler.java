/*
 * Static access to one Handler bound to the main Looper, created when the class loads, for running
 * Runnables on the UI thread. Each post method returns false when no handler exists, otherwise the
 * Handler's own result.
 */
package com.peltelin.driver.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Object lock = new Object();

    public static final boolean postToMain(Runnable runnable) {
        if (mainHandler == null) {
            return false;
        }
        return mainHandler.post(runnable);
    }

    public static final boolean postToMainDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            return false;
        }
        return mainHandler.postDelayed(runnable, delayMillis);
    }

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Cancels any pending post of the same Runnable before scheduling it. The lock makes this
     * remove-then-post pair atomic against other calls of this method, so only one copy stays
     * queued.
     */
    public static final boolean postDelayedUnique(final Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            return false;
        }
        synchronized (lock) {
            mainHandler.removeCallbacks(runnable);
            return mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable cb) {
        if (mainHandler == null) {
            return;
        }

        mainHandler.removeCallbacks(cb);
    }
}
