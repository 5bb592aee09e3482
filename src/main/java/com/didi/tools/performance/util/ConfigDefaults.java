/*
 * Hard-coded answers: page speed and launch speed are always enabled, and getNetConfig returns a
 * constant.
 */
package com.didi.tools.performance.util;

/**
 * The performance switches this build runs with; SafetyModeInitializer saves them for the next
 * launch.
 */
public class ConfigDefaults {
    public static boolean isPageSpeedEnabled() {
        return true;
    }

    public static boolean isLaunchSpeedEnabled() {
        return true;
    }

    public static String getNetConfig() {
        return "";
    }
}
