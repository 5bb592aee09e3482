/*
 * Keeps one process-wide session in static fields: init records the host activity, its application
 * context and the business info and marks the session alive, and release marks it dead and drops
 * the activity. The activity sits in a WeakReference, so getActivity returns null once the host is
 * gone, while getString uses the application context instead.
 */
package com.didi.safety.onesdk.detect;

import android.app.Activity;
import android.content.Context;

import com.didi.safety.onesdk.BIZ_TYPE;

import java.lang.ref.WeakReference;

/**
 * The running detection session: the host activity, the business it runs for, and whether it is
 * still alive (from init until release).
 */
public class SdkContext {

    public static class BizInfo {
        public BIZ_TYPE bizType;
        /** Whether the host app loads the algorithm library from the server instead of its APK. */
        public boolean remoteLoad;
    }

    private static WeakReference<Activity> activity = new WeakReference<>(null);
    private static Context appContext;
    private static BizInfo bizInfo;
    private static volatile boolean alive;

    public static synchronized void init(Activity host, BizInfo info) {
        activity = new WeakReference<>(host);
        appContext = host.getApplicationContext();
        bizInfo = info;
        alive = true;
    }

    public static Activity getActivity() {
        return activity.get();
    }

    public static BizInfo getBizInfo() {
        return bizInfo;
    }

    public static String getString(int resId) {
        Context context = appContext;
        return context == null ? "" : context.getString(resId);
    }

    public static boolean isAlive() {
        return alive;
    }

    public static boolean shouldRemoteLoad() {
        BizInfo info = bizInfo;
        return info != null && info.remoteLoad;
    }

    public static synchronized void release(Context context) {
        // appContext and bizInfo stay set, so getString and shouldRemoteLoad keep answering from
        // the last init.
        alive = false;
        activity = new WeakReference<>(null);
    }
}
