/*
 * Reads remote feature toggles to decide map logging, session ordering and whether the local poi
 * database may be used, the last one gated by an experiment plan on user id, device model, or
 * both.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.safecollector.SafeCollector;

public class MapSwitches {
    public MapSwitches() {
    }

    private static final String mapLogSwitchKey = "map_log_enable_switcher_2";
    public static boolean isMapLogEnabled() {
        try{
            return Apollo.getToggle(mapLogSwitchKey).allow();
        } catch(IncompatibleClassChangeError e){
            return false;
        }
    }

    public static boolean isPickUpSessionFront() {
        return Apollo.getToggle("pick_up_session_front").allow();
    }

    public static boolean isMapPoiDbAccessible(String uid) {
        Toggle db_switch = Apollo.getToggle("map_poi_database_no_encrypt");
        boolean isDbEnable = false;
        if (db_switch.allow() && db_switch.getExperiment() != null) {
            String switch_uid = db_switch.getExperiment().getParam("uid", "");
            String switch_model_type = db_switch.getExperiment().getParam("model_type", "");
            // Plan 0 matches the user id, 1 the device model, 2 requires both; any other plan, a
            // disallowed toggle or a missing experiment yields false.
            int plan = db_switch.getExperiment().getParam("plan", 0);
            String phoneModel;
            if (plan == 0) {
                // contains is a substring test, so switch uid "1001,1002" also matches uid "100";
                // an empty uid never matches.
                if (!TextUtils.isEmpty(uid) && switch_uid.contains(uid)) {
                    isDbEnable = true;
                } else {
                    isDbEnable = false;
                }
            } else if (plan == 1) {
                phoneModel = SafeCollector.getDeviceModel();
                if (!TextUtils.isEmpty(phoneModel) && switch_model_type.contains(phoneModel)) {
                    isDbEnable = true;
                } else {
                    isDbEnable = false;
                }
            } else if (plan == 2) {
                phoneModel = SafeCollector.getDeviceModel();
                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(phoneModel) && switch_uid.contains(uid) && switch_model_type.contains(phoneModel)) {
                    isDbEnable = true;
                } else {
                    isDbEnable = false;
                }
            }
        }

        return isDbEnable;
    }
}
