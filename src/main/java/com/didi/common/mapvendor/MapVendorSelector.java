/*
 * Picks the map vendor for the running app by matching its package name, read from the application
 * context, against fixed package constants. Some branches defer to remote toggles. The class also
 * exposes toggle reads for the map-type switch, a navigation feature parameter and the Google-tile
 * switch for the passenger package. All methods are static and keep no state of their own; each
 * toggle-based call queries the toggle again.
 */
package com.didi.common.mapvendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.safecollector.SafeCollector;

public class MapVendorSelector {

    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DIDIGLOBAL = "didiglobal";
    /**
     * 乘客端包名
     */
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";//乘客端

    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";

    private static final String DIDI_PROVIDER_PACKAGE = "com.didichuxing.provider";

    /**
     * 99pax包名
     */
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";

    /**
     * 99 driver包名
     */
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";

    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";

    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";

    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";

    /**
     * 日本Demo
     */
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";

    /**
     * 港澳台 Demo
     */
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";

    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";

    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";

    /**
     * 腾讯地图开关
     */
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";

    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";


    /**
     * Read by isMapTypeToggleOn.
     */
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    private static final String MAP_TYPE_KEY = "map_type";

    private static final String DIDI_TOKEN = "didi";

    private static final String TENCENT = "tencent";

    /**
     * Parameter name looked up in the experiment of the navigation feature toggle.
     */
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    /**
     * Hwi, 导航Feature开关
     */
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";

    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";

    /**
     * Decides whether DIDI_PROVIDER_PACKAGE gets DIDI in selectVendor.
     */
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";

    /**
     * Unknown packages fall through to the last line, which returns preVendor, or DIDI when
     * preVendor is null.
     */
    public static MapVendor selectVendor(MapVendor preVendor, Context context) {
        String packageName = "";
        // Both the context and its application context are null-checked because the package name
        // is read from the latter. When either is null the name stays empty, matches no branch and
        // reaches the fallback.
        if (context != null && context.getApplicationContext() != null) {
            packageName = SafeCollector.getPackageName(context.getApplicationContext());
        }
        // For the passenger package only GOOGLE is kept from preVendor; every other value,
        // including DMAP_ONLY and null, maps to DIDI.
        if (packageName.equals(PSNGER_PACKAGE)) {
            if (preVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (preVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (packageName.equals(GSUI_PACKAGE)) {
            // Gives TENCENT when the NEW_MAP_TYPE_TOGGLE toggle is on, and DIDI otherwise.
            Toggle toggle = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE);
            if (toggle.allow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (DIDI_PROVIDER_PACKAGE.equals(packageName)) {
            // When this toggle is off, the branch returns nothing and control reaches the final
            // fallback, so preVendor is returned, or DIDI if preVendor is null.
            Toggle toggle = Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE);
            if (toggle.allow()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }
        return preVendor != null ? preVendor : MapVendor.DIDI;
    }

    public static boolean isMapTypeToggleOn() {
        // Returns the current state of MAP_TYPE_TOGGLE, fetched anew on each call.
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    /**
     * Returns the NAVI_FEATURE_KEY experiment parameter when the navigation feature toggle is on.
     * When the toggle is off, or the parameter is absent, the result is an empty string rather
     * than null.
     */
    public static String getNaviFeature() {
        Toggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    /**
     * 夏威夷打开Google地图切片的开关
     */
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    /**
     * True only when the app is the passenger package and the Google-tile toggle allows it; a null
     * context or any other package gives false.
     */
    public static boolean isHawaiiGoogleTile(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = SafeCollector.getPackageName(context.getApplicationContext());
        }
        if (packageName.equals(PSNGER_PACKAGE)) {
            Toggle toggle = Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true);
            if (toggle.allow()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEnabled() {
        // The result is the constant true, so callers cannot turn vendor selection off through
        // this method.
        return true;
    }
}
