/*
 * Posting to a main-looper Handler lets background threads show toasts, since a Toast needs a
 * thread with a looper.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast from any thread: it is posted to the main thread.
 */
public class ToastHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final Context context, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Even a caller already on the main thread sees the toast only after the current
                // message finishes, because post always queues.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
