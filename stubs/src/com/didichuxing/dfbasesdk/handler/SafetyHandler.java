// Stand-in for the face-SDK base library (dfbasesdk): its handler on the main thread.
package com.didichuxing.dfbasesdk.handler;

import android.os.Handler;
import android.os.Looper;

public class SafetyHandler extends Handler {
    private static volatile SafetyHandler instance;

    private SafetyHandler() {
        super(Looper.getMainLooper());
    }

    public static SafetyHandler getInstance() {
        if (instance == null) {
            synchronized (SafetyHandler.class) {
                if (instance == null) {
                    instance = new SafetyHandler();
                }
            }
        }
        return instance;
    }
}
