/*
 * Prepares performance settings at startup, in the main process only. init reads the cached
 * switches from ConfigStore into static fields and records how the app was launched into
 * LaunchRecorder.extras. It then starts SchemeCenter and applies the store. Ten seconds later it
 * writes the current ConfigDefaults values back to the store. The flags read at startup therefore
 * come from the values saved on an earlier run. The single instance comes from getInstance, and
 * the context kept by init is used by every private method.
 */
package com.didi.tools.performance.safemode;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.PerformanceKeys;
import com.didi.tools.performance.util.ConfigDefaults;
import com.didi.tools.performance.util.ConfigStore;
import com.didi.tools.performance.util.ProcessUtils;
import com.didi.tools.performance.launch.LaunchRecorder;
import com.didi.tools.performance.scheme.SchemeCenter;
import com.didi.tools.performance.scheme.log.SchemeLogger;
import com.didichuxing.security.safecollector.SafeCollector;
import com.peltelin.driver.util.ServiceUtils;

import java.util.List;
import java.util.Objects;

public class SafetyModeInitializer {

    /**
     * Set only when init runs in the main process. In any other process it stays null.
     */
    private Context context;

    public void init(Context context) {
        String currentProcessName = ProcessUtils.getCurrentProcessName(context);
        SchemeLogger.getInstance().log("runtime-page ", "SafetyMode initialize currentProcessName " + currentProcessName);
        String mainProcessName = SafeCollector.getMainProcessName(context);
        // In any other process, init returns here, so the static flags keep their defaults: false,
        // false and null.
        if (!currentProcessName.equals(mainProcessName)) {
            return;
        }
        this.context = context;
        loadConfig();
        SchemeCenter.getInstance().init(context);
        applyConfig();
        // Runs saveConfig on the main thread after 10000 ms. The static fields are not reloaded
        // afterwards, so the newly saved values only take effect on the next init.
        new Handler(Looper.getMainLooper()).postDelayed(this::saveConfig, 10000);
    }

    private void reportLaunchMode() {
        ActivityManager am = (ActivityManager) ServiceUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
        int launchMode;
        // With no app tasks the mode is LAUNCH_MODE_SELF (3). Otherwise it starts as
        // LAUNCH_MODE_LAUNCH (1).
        if (appTaskList == null || appTaskList.isEmpty()) {
            launchMode = PerformanceKeys.LAUNCH_MODE_SELF;
        } else {
            launchMode = PerformanceKeys.LAUNCH_MODE_LAUNCH;
            // Only the first task is checked. If its base intent's action is ACTION_MAIN, the mode
            // stays 1. Any other action, null included, gives LAUNCH_MODE_PULL (2). When taskInfo
            // is null, the mode stays 1.
            ActivityManager.AppTask task = appTaskList.get(0);
            ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
            if (taskInfo != null) {
                String action = task.getTaskInfo().baseIntent.getAction();
                SchemeLogger.getInstance().log("runtime-page ", "SafetyMode initialize action " + action);
                if (!Objects.equals(action, Intent.ACTION_MAIN)) {
                    launchMode = PerformanceKeys.LAUNCH_MODE_PULL;
                }
            }
        }
        // Importance is always recorded as -1, together with the code and label of the chosen
        // mode.
        LaunchRecorder.extras.put(PerformanceKeys.importanceKey, -1);
        LaunchRecorder.extras.put(PerformanceKeys.launchModeKey, launchMode);
        LaunchRecorder.extras.put(PerformanceKeys.launchModeNameKey, PerformanceKeys.launchModeName(launchMode));

        SchemeLogger.getInstance().log("runtime-page ", "SafetyMode initialize 启动模式 " + PerformanceKeys.launchModeName(launchMode));
    }

    /**
     * These are static so other code can read them without an instance. They are filled once, by
     * loadConfig.
     */
    public static boolean pageSpeedEnabled;
    public static boolean launchSpeedEnabled;
    public static String netConfig;

    private void loadConfig() {
        pageSpeedEnabled = ConfigStore.getInstance(context).getBoolean("page_speed_enable", false);
        launchSpeedEnabled = ConfigStore.getInstance(context).getBoolean("launch_speed_enable", false);
        // Both switches default to false and netConfig to an empty string when nothing has been
        // stored yet.
        netConfig = ConfigStore.getInstance(context).getString("net_config", "");
        SchemeLogger.getInstance().log("runtime-page ", "SafetyMode initialize pageSpeedEnable " + pageSpeedEnabled);
        SchemeLogger.getInstance().log("runtime-page ", "SafetyMode initialize launchSpeedEnable " + launchSpeedEnabled);
        SchemeLogger.getInstance().log("runtime-page ", "SafetyMode initialize netConfig " + netConfig);
        // The launch mode is recorded as part of loading, after the flags have been read.
        reportLaunchMode();
    }

    /**
     * The values saved here come from ConfigDefaults, not from the static fields, and they are
     * read back on the next startup.
     */
    private void saveConfig() {
        ConfigStore.getInstance(context).putBoolean("page_speed_enable", ConfigDefaults.isPageSpeedEnabled());
        ConfigStore.getInstance(context).putBoolean("launch_speed_enable", ConfigDefaults.isLaunchSpeedEnabled());
        ConfigStore.getInstance(context).putString("net_config", ConfigDefaults.getNetConfig());
        applyConfig();
    }

    /**
     * Commits pending ConfigStore writes. It is called once after SchemeCenter starts and again
     * after saveConfig has stored the new values.
     */
    private void applyConfig() {
        ConfigStore.getInstance(context).apply();
    }

    private SafetyModeInitializer() {
    }

    public static SafetyModeInitializer getInstance() {
        return SafetyModeInitializer.InstanceHolder.instance;
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM's class
     * initialization creates the instance exactly once.
     */
    private static class InstanceHolder {
        private static final SafetyModeInitializer instance = new SafetyModeInitializer();
    }
}
