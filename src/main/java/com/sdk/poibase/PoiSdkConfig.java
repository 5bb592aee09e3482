/*
 * Holds fixed SDK constants, three numeric result codes and a process-wide enabled switch.
 */
package com.sdk.poibase;

public class PoiSdkConfig {
    public static final boolean isTestMode = false;

    public class ResultCodes{

        public static final int statusCodeOne = 310;

        public static final int statusCodeTwo = 666;

        public static final int statusCodeThree = 362;
    }

    public static final String defaultVendorName = "map_default";
    public static final String sdkVersion = "1.0.1";
    public static final String sdkMinVersion = "1.0.2";

    /**
     * Starts false and is the only mutable setting here; setEnabled changes it for every caller of
     * isEnabled.
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        PoiSdkConfig.enabled = enabled;
    }
}
