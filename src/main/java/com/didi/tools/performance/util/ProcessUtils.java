/*
 * Gets the calling process's name: on Android P and later from Application.getProcessName(),
 * otherwise by finding this process's pid among the activity manager's running app processes.
 */
package com.didi.tools.performance.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class ProcessUtils {
    /** The name of the process this runs in, or "" when Android names none. */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName() != null) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Reached when the service or its list is null or no entry matches this pid, so callers
        // get an empty string rather than null.
        return "";
    }
}
