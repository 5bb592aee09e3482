/*
 * Static helpers for the address map screens. They measure geographic distance, convert
 * coordinate-system names to and from numeric codes, and query the keyboard, screen size and a
 * remote toggle. They also copy POI data between RpcPoi search results and CachedPoi storage
 * records in both directions. The only mutable state is lastCallTime, which the shouldRefresh
 * throttle reads and overwrites.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.util.BitmapUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.util.ServiceUtils;
import com.sdk.address.address.storage.CachedPoi;
import com.sdk.address.fastframe.CollectionUtils;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

public class AddressMapUtils {
    private static final String firstPageViewLevelKey = "android_map_firstpage_viewlevel";
    private static final float defaultZoomLevel = 17;
    private static final String defaultLevelKey = "default_level";

    private static final String effectiveTimeKey = "effective_time";
    private static final String effectiveDistanceKey = "effective_distance";
    private static final String startPointDistanceKey = "android_startpoint_effective_distance";
    private static final String startPointTimeLimitKey = "android_startpoint_effective_time_limit";
    private static final int defaultEffectiveTimeMillis = 300000;
    private static final int defaultEffectiveDistance = 30;

    /**
     * Location.distanceBetween writes the great-circle distance in meters into results[0], which
     * is widened to double. A null argument throws NullPointerException.
     */
    public static double distance(LatLng l1, LatLng l2) {
        float[] results = new float[1];
        Location.distanceBetween(l1.latitude, l1.longitude, l2.latitude, l2.longitude, results);
        return results[0];
    }

    /**
     * Case-sensitive mapping: "bd09" gives 1 and "wgs84" gives 3. Null, empty, "gcj02" and any
     * other text, such as "WGS84", fall through to 2.
     */
    public static int coordTypeToCode(String coordType) {
        if (TextUtils.isEmpty(coordType)) {
            return 2;
        }
        switch (coordType) {
            case "bd09":
                return 1;
            case "wgs84":
                return 3;
            case "gcj02":
            default:
                return 2;
        }
    }

    /**
     * This is the inverse of coordTypeToCode, with unknown codes falling back to "gcj02". A name
     * round-trips unchanged only for the three known names.
     */
    public static  String coordTypeName(int coordType) {
        switch (coordType) {
            case 1:
                return "bd09";
            case 2:
                return "gcj02";
            case 3:
                return "wgs84";
            default:
                return "gcj02";
        }
    }

    /**
     * Only MapVendor.GOOGLE yields "wgs84"; every other vendor, including null, yields "gcj02".
     */
    public static String coordTypeForVendor(MapVendor mapVendor) {
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }
    
    /**
     * Closes the soft keyboard attached to the window that holds view. Flag 0 requests no extra
     * hide conditions.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) ServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads the remote toggle on every call, with no local caching, so the result can change
     * between calls.
     */
    public static boolean isNewCityListEnabled() {
        return Apollo.getToggle("map_new_city_list_page").allow();
    }

    /**
     * Two nulls count as the same city and one null does not. Otherwise only cityId is compared,
     * so differing names with equal ids still match.
     */
    public static boolean isSameCity(RpcCity c1, RpcCity c2) {
        if (c1 == null || c2 == null) {
            return c1 == null && c2 == null;
        }
        return c1.cityId == c2.cityId;
    }

    /**
     * Shared by all callers process-wide and updated without synchronization.
     */
    private static long lastCallTime = 0;
    private static final int throttleIntervalMillis = 1000;
    /**
     * Returns true when at least 1000 ms have passed since the previous call, and records the time
     * on every call, even a false one. Calls at t=0, 600 and 1200 ms return true, false, false,
     * because the third is only 600 ms after the second. A steady stream of calls under a second
     * apart keeps returning false.
     */
    public static boolean shouldRefresh() {
        long current = System.currentTimeMillis();
        boolean ret = (current - lastCallTime) >= throttleIntervalMillis;
        lastCallTime = current;
        return ret;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) ServiceUtils.getSystemService(context, Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) ServiceUtils.getSystemService(context, Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Both pixel dimensions must exceed the limits. A 1080x1920 display passes (1920 > 1000, 1080
     * > 750), while 720x1280 fails on width. A null context returns false before any lookup.
     */
    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        WindowManager wm = (WindowManager) ServiceUtils.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int heightPixels = 1000;
        int widthPixels = 750;
        return dm.heightPixels > heightPixels && dm.widthPixels > widthPixels;
    }

    /**
     * 判断推荐引擎是否不可用
     *
     * @param recSug
     * @return ture代表 不可用，false代表可用
     */
    public static boolean isRecSugInvalid(RpcRecSug recSug) {
        // The engine counts as unusable when the response is null, its result list is empty, or
        // the first entry is not valid. Entries after index 0 are never checked.
        return (recSug == null || CollectionUtils.isEmpty(recSug.result)) || !CollectionUtils.isEmpty(recSug.result) && !recSug.result.get(0).isValid();
    }

    /**
     * Never returns null. A null or empty input gives an empty list, and null entries are skipped,
     * so indexes may shift.
     */
    public static List<RpcPoi> fromCacheList(List<CachedPoi> cachedPois){
        List<RpcPoi> ret = new ArrayList<>();
        if (!CollectionUtils.isEmpty(cachedPois)) {
            for (CachedPoi c : cachedPois) {
                if (c != null) {
                    ret.add(fromCachePoi(c));
                }
            }
        }
        return ret;
    }

    /**
     * Null and invalid pois are dropped, so the output can be shorter than the input and indexes
     * need not line up. The same time, mode and addressType go on every entry.
     */
    public static List<CachedPoi> toCacheList(List<RpcPoi> rpcPois, long time, String cityId, int mode, String addressType) {
        List<CachedPoi> res = new ArrayList<CachedPoi>();
        if (!CollectionUtils.isEmpty(rpcPois)) {
            for (RpcPoi rp : rpcPois) {
                if (rp != null && rp.isValid()) {
                    res.add(toCachePoi(rp, time, cityId, mode, addressType));
                }
            }
        }
        return res;
    }

    /**
     * Cache-only fields (time, source, srcTag) are not carried back. srctag instead gets a fixed
     * marker value for every restored entry.
     */
    private static RpcPoi fromCachePoi(CachedPoi c) {
        if (c == null) {
            return null;
        } else {
            RpcPoi ret = new RpcPoi();
            RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
            baseInfo.city_id = c.getCityId();
            baseInfo.city_name = c.getCityName();
            baseInfo.address = c.getAddress();
            baseInfo.addressAll = c.getAddressAll();
            baseInfo.displayname = c.getDisplayName();
            baseInfo.fullname = c.getFullName();
            baseInfo.srctag = "android_recsug_na_cache_default";
            baseInfo.lat = c.getLat();
            baseInfo.lng = c.getLng();
            baseInfo.coordinate_type = c.getCoordinateType();
            baseInfo.poi_id = c.getPoiId();
            ret.searchId = c.getSearchId();
            ret.base_info = baseInfo;
            return ret;
        }
    }

    /**
     * The caller supplies the timestamp, mode is stored as source and addressType as srcTag. The
     * cityId argument is not read; the city comes from r.base_info.
     */
    private static CachedPoi toCachePoi(RpcPoi r, long time, String cityId, int mode, String addressType) {
        if (r == null || !r.isValid()) {
            return null;
        } else {
            CachedPoi ret = new CachedPoi();
            ret.setTime(time);
            ret.setCityId(r.base_info.city_id);
            ret.setCityName(r.base_info.city_name);
            ret.setAddress(r.base_info.address);
            ret.setAddressAll(r.base_info.addressAll);
            ret.setDisplayName(r.base_info.displayname);
            ret.setFullName(r.base_info.fullname);
            ret.setLat(r.base_info.lat);
            ret.setLng(r.base_info.lng);
            ret.setCoordinateType(r.base_info.coordinate_type);
            ret.setPoiId(r.base_info.poi_id);
            ret.setSearchId(r.searchId);
            ret.setSource(mode);
            ret.setSrcTag(addressType);
            return ret;
        }
    }

    /**
     * The scale is density / 3, so density 3.0 returns src itself. At density 2.0 the scale is
     * about 0.667, and a 90x90 bitmap becomes 60x60. A null context also returns src unchanged.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap src) {
        // 图片显示大小 = 原始大小 * 屏幕密度 / 3
        if (context == null) {
            return src;
        }

        float scale = context.getResources().getDisplayMetrics().density / 3f;
        if (Float.compare(scale, 1.0f) == 0) {
            return src;
        }
        return BitmapUtils.scale(src, src.getWidth() * scale, src.getHeight() * scale, ImageView.ScaleType.CENTER_CROP, true);
    }

    public static boolean shouldSkip(String driverPoiID, boolean isFromPush){
        return false;
    }
}
