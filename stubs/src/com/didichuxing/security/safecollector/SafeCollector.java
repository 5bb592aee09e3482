package com.didichuxing.security.safecollector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.util.UUID;

/**
 * Stand-in for the security SDK's device-info collector: answers from what Android offers about
 * the app, the device and the process.
 */
public class SafeCollector {
    private static final String PREFS = "safe_collector";
    private static final String KEY_APP_UNI_ID = "app_uni_id";
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's id, which is its package name. */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A random id of this installation, made on first use and kept in the app's preferences. */
    public static synchronized String getAppUniId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_APP_UNI_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_APP_UNI_ID, id).apply();
        }
        return id;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The name of the app's main process (the manifest's process, by default the package). */
    public static String getMainProcessName(Context context) {
        return context.getApplicationInfo().processName;
    }

    /** Whether no activity of this process is in the foreground. */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** False on a rooted (su binary present) or test-keys build. */
    public static boolean isSafeEnv(Context context) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return false;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return false;
            }
        }
        return true;
    }
}
