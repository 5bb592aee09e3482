/*
 * Reads the fused-location feature toggles through ToggleManager. getFlpConfig builds a fresh
 * FlpConfig from the params of the loc_flp_v3_config toggle on every call. isOpenWifiLocationNav
 * reports whether its own toggle is on. The singleton keeps no state between calls.
 */
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleManager;

public class ApolloProxy {
    private static final String FLP_CONFIG_KEY = "loc_flp_v3_config";
    private static final String WIFI_LOCATION_NAV_KEY = "loc_wifi_location_nav";
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Read from the toggle on each call; a flag is on when its param is 1, and all are off while
     * the toggle is off.
     */
    public FlpConfig getFlpConfig() {
        FlpConfig config = new FlpConfig();
        Toggle toggle = ToggleManager.getToggle(FLP_CONFIG_KEY);
        if (toggle.isAllowed()) {
            // A missing param reads as 0, so the flag stays off; any value other than 1, such as
            // 2, also reads as off.
            config.gnssMeasurementsEnabled = toggle.getConfig().get("gnss_measurements_enabled", 0) == 1;
            config.skipCoordinateConvert = toggle.getConfig().get("skip_coordinate_convert", 0) == 1;
        }
        return config;
    }

    public static boolean isOpenWifiLocationNav() {
        return ToggleManager.getToggle(WIFI_LOCATION_NAV_KEY).isAllowed();
    }

    /**
     * Both fields start false, which is what callers get while the toggle is off.
     */
    public static class FlpConfig {
        public boolean gnssMeasurementsEnabled;
        public boolean skipCoordinateConvert;
    }
}
