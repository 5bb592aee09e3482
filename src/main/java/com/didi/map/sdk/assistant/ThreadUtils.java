/*
 * Routes work to the main thread through one shared Handler bound to the main Looper. Tasks posted
 * with a what code can later be cancelled as a group through removeMessages.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Looper getMainLooper() {
        return mainHandler.getLooper();
    }

    public static void runOnMain(Runnable task) {
        if (task != null) {
            // On the main thread the task runs synchronously instead of being queued, so it
            // finishes before runOnMain returns.
            if (Looper.myLooper() == mainHandler.getLooper()) {
                task.run();
            } else {
                mainHandler.post(task);
            }
        }
    }

    public static void post(Runnable r) {
        if (r != null) {
            mainHandler.post(r);
        }
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        // A null task or a negative delay is dropped without notice.
        if (r != null && delayMillis >= 0) {
            mainHandler.postDelayed(r, delayMillis);
        }
    }

    public static void postDelayedWithWhat(int what, Runnable r, long delayMillis) {
        if (r != null && delayMillis >= 0) {
            // The message runs r when it is delivered, and its what code lets removeMessages
            // cancel it.
            Message msg = Message.obtain(mainHandler, r);
            msg.what = what;
            mainHandler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable r) {
        mainHandler.removeCallbacks(r);
    }

    public static void removeMessages(int what) {
        mainHandler.removeMessages(what);
    }
}
