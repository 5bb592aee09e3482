/*
 * Static helpers for POI selection: matching POIs in lists by coordinates and optionally display
 * name, converting location types, sizing and capturing views for the map, and splitting a POI
 * name into at most two lines. The list lookups return false or null for an empty list or a null
 * POI and stop at the first match. breakLine picks the English rule (break at a space within 20
 * characters) when the current locale code is exactly "en-US" and the 10-character rule otherwise.
 * It reports the line count through the caller's one-element int array.
 */
package com.didi.sdk.map.common.base.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.common.base.model.CenterParam;
import com.didi.sdk.map.common.base.model.LocationPoint;
import com.didi.sdk.map.common.base.poi.item.PoiItem;
import com.didi.sdk.map.language.LocaleManager;
import com.didi.sdk.util.DisplayUtil;
import com.didi.sdk.util.TextUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.poibase.PoiBaseLog;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class PoiUtils {

    /**
     * Compares latitude and longitude with exact double equality and ignores names, so two points
     * that differ by any rounding count as different locations.
     */
    public static boolean isSameLocation(RpcPoi poi1, RpcPoi poi2) {
        return poi1 != null && poi2 != null && poi1.base_info.lat == poi2.base_info.lat && poi1.base_info.lng == poi2.base_info.lng;
    }

    //判断列表是否包含这个poi
    public static boolean containsLocation(List<RpcPoi> list, RpcPoi poi) {

        if (!CollectionUtil.isEmpty(list) && poi != null) {
            for (RpcPoi p : list) {
                if (PoiUtils.isSameLocation(p, poi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs both coordinates and display name to match; because isSameName rejects empty names,
     * two unnamed POIs at the same spot are not treated as the same POI.
     */
    public static boolean containsSamePoi(List<RpcPoi> list, RpcPoi poi) {
        if (!CollectionUtil.isEmpty(list) && poi != null) {
            for (RpcPoi p : list) {
                if (PoiUtils.isSameLocation(p, poi) && isSameName(p, poi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The comparison is case-sensitive, and a null or empty name on either side counts as a
     * mismatch.
     */
    private static boolean isSameName(RpcPoi poi1, RpcPoi poi2) {
        return poi1 != null && poi1.base_info != null && poi2 != null && poi2.base_info != null &&
                !TextUtils.isEmpty(poi1.base_info.displayname) && !TextUtils.isEmpty(poi2.base_info.displayname) &&
                poi1.base_info.displayname.equals(poi2.base_info.displayname);
    }

    /**
     * 判断list是否包含poi
     */
    public static boolean hasLocationItem(List<PoiItem> list, RpcPoi poi) {

        if (!CollectionUtil.isEmpty(list) && poi != null) {
            for (PoiItem item : list) {
                // Null entries are skipped so that one missing item does not stop the scan.
                if (item == null) {
                    continue;
                }
                if (PoiUtils.isSameLocation(item.getRpcPoi(), poi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches the same way as hasLocationItem, but returns the first matching item, or null when
     * none matches.
     */
    public static PoiItem findItemByLocation(List<PoiItem> list, RpcPoi poi) {

        if (!CollectionUtil.isEmpty(list) && poi != null) {
            for (PoiItem item : list) {
                if (item == null) {
                    continue;
                }
                if (PoiUtils.isSameLocation(item.getRpcPoi(), poi)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static LatLng toLatLng(LocationPoint p) {
        if (p == null) return null;
        // Altitude is carried over along with latitude and longitude.
        return new LatLng(p.latitude, p.longitude, p.altitude);
    }

    /**
     * 根据包名区分App类型
     *
     * @return 两个指定包名分别为 "2"、"3"，其余为 "1"
     */
    public static String getAppType(Context context) {
        // The package name of the application context decides the type; any package besides the
        // two listed yields "1". A null name would throw NullPointerException, since a switch on a
        // null String does so.
        String pkg = SafeCollector.getPackageName(context.getApplicationContext());
        switch (pkg) {
            case "com.sdu.didi.gsui":
                return "2";
            case "com.didi.es.psngr":
                return "3";
        }
        return "1";
    }

    public static boolean isCurrentMapKey(String mapKey) {
        // A null mapKey gives false because equals(null) is false.
        if (LocaleManager.getInstance().getLocaleCode().equals(mapKey)) {
            return true;
        }
        return false;
    }

    public static boolean isWithinRange(double distance, int isSensingLevel, Context context) {
        if (context == null) {
            return false;
        }
        if (distance < 0) {
            return false;
        }
        // Uses the raw table value, not the clamped one, so an unmapped level gives 0.
        float threshold = getThreshold(isSensingLevel);

        // The distance is divided by the display scale before the comparison. For example, a
        // distance of 200 at scale 2 becomes 100, which passes at level 3 (threshold 100) but
        // fails at level 1 (threshold 85).
        return (distance / DisplayUtil.getDisplayScale(context)) <= threshold;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getThreshold(int isSensingLevel) {
        return DistanceConfig.getThreshold(isSensingLevel);
    }

    public static void logDebug(String tag, String str) {
        final boolean debug = false;
        if (debug) {
            Log.d(tag, "---xyz2019---" + str);
        }
    }

    /**
     * Each put can end the block with JSONException; fields added before the failure stay in the
     * returned JSON, and that exception is not rethrown.
     */
    private static String wifiInfoToJson(LocDataDef.LocWifiInfo info) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("bssid", info.mac);
            obj.put("ssid", info.ssid);
            obj.put("level", info.level);
            obj.put("time_diff", info.time_diff);
        } catch (JSONException e) {
            // do nothing
        }
        return obj.toString();
    }

    public static Bitmap captureView(View v) {

        if (v == null) {
            return null;
        }

        v.setDrawingCacheEnabled(true);
        // Replaces whatever layout params the view had with wrap-content params before measuring.
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // UNSPECIFIED with size 0 lets the view report its natural size; the layout call and the
        // drawing cache below rely on the width and height measured here, so measure must come
        // first.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        v.measure(measuredWidth, measuredHeight);
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();

        v.layout(0, 0, width, height);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    public static String vendorPrefix(MapVendor vendor) {
        String prefix = "";
        // Vendors not listed keep the empty prefix; the default label sits first but the named
        // cases still match. A null vendor throws NullPointerException, as switching on a null
        // enum does.
        switch (vendor) {
            default:
                break;
            case TENCENT:
                prefix = "tmap";
                break;
            case AMAP:
                prefix = "amap";
                break;
            case DIDI:
                prefix = "dmap";
                break;
            case GOOGLE:
                prefix = "gmap";
        }
        return prefix;
    }


    /**
     * dp 转换 px
     */
    public static int dpToPx(final Context context, final float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28, cast to 28.
        return (int) (dp * scale + 0.5f);
    }

    public static Padding getPadding(Context context) {
        if (context == null) {
            // Without a context these fixed numbers are used as they are; with one, the dp values
            // below are converted by density, so at density 3 they become 30, 75, 30 and 510.
            return new Padding(30, 100, 30, 500);
        } else {
            return new Padding(
                    dpToPx(context, 10),
                    dpToPx(context, 25),
                    dpToPx(context, 10),
                    dpToPx(context, 170));
        }
    }

    public static RpcPoi findPoiByLatLng(List<RpcPoi> allList, LatLng latLng) {
        if (latLng == null || allList == null || allList.isEmpty()) {
            return null;
        }
        for (RpcPoi poi : allList) {
            // Matching goes through LatLngUtil.isSameLatLng rather than the exact comparison in
            // isSameLocation, and the first matching POI is returned.
            if (LatLngUtil.isSameLatLng(new LatLng(poi.base_info.lat, poi.base_info.lng), latLng)) {
                return poi;
            }
        }
        return null;
    }

    public static boolean isHexColor(String c) {
        // Accepts '#' followed by exactly 6 or 8 hex digits, so "#FF0000" and "#80FF0000" pass
        // while "#F00" and "FF0000" fail.
        return !TextUtils.isEmpty(c) && (c.matches("^#([0-9a-fA-F]{6})$") || c.matches("^#([0-9a-fA-F]{8})$"));
    }

    public static LatLng getLastLocation(Context context) {
        // Stays null when there is no context or no last known fix; only latitude and longitude
        // from the fix go into the result, and altitude is dropped.
        LatLng location = null;
        if (context != null) {
            DIDILocation lastKnownLocation = LocationClient.getInstance(context).getLastKnownLocation();
            if (lastKnownLocation != null) {
                location = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            }
        }
        return location;
    }

    /**
     * 构造请求参数区域信息
     */
    public static CenterParam buildCenterParam(Map map) {
        // When the map or its camera position is null the center stays null, yet a CenterParam is
        // still built with the same coordinate-system tag.
        LatLng center = null;
        if (map != null && map.getCameraPosition() != null) {
            center = map.getCameraPosition().target;
        }
        return new CenterParam(center, "gcj02");
    }

    public static String getDefaultText(){
        return "";
    }

    public static String poiListToString(List<RpcPoi> dataSource) {
        String result = "";
        if (!CollectionUtil.isEmpty(dataSource)) {
            StringBuilder sb = new StringBuilder();
            // Null entries are skipped; each remaining POI's toString is followed by a newline, so
            // a non-empty result ends with one.
            for (RpcPoi rpcPoi : dataSource) {
                if (rpcPoi != null) {
                    sb.append(rpcPoi.toString());
                    sb.append("\n");
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * lineCount must be a non-null array with at least one slot. It is set to 0 for empty text and
     * to 1 or 2 when the text is actually split. It is left as the caller set it when the text
     * fits on one line, when an English name has no space in its first 20 characters, or when the
     * English path throws.
     */
    public static String breakLine(String srcPoiText, int[] lineCount) {
        final boolean emptyPoi = TextUtil.isEmpty(srcPoiText);
        if (emptyPoi) {
            lineCount[0] = 0;
            return srcPoiText;
        }
        // Any locale code other than exactly "en-US" uses the 10-character rule.
        final boolean english = LocaleManager.getInstance().getLocaleCode().equals("en-US");
        if (english) {
            return breakLineEnglish(srcPoiText, lineCount);
        } else {
            return breakLineChinese(srcPoiText, lineCount);
        }
    }

    /**
     * Splits after the 10th character, then moves brackets and hyphens across the break. For
     * example, "ABCDEFGHI(JK)" (13 characters) splits into "ABCDEFGHI(" and "JK)"; the trailing
     * '(' then moves down, giving "ABCDEFGHI\n(JK)" with lineCount 2.
     */
    private static String breakLineChinese(String srcPoiText, int[] lineCount) {
        final boolean emptyPoi = TextUtil.isEmpty(srcPoiText);
        if (emptyPoi) {
            return "";
        }
        final int ONE_LINE_MAX_NUM = 10;
        int length = srcPoiText.length();
        if (length <= ONE_LINE_MAX_NUM) {
            return srcPoiText;
        }
        String beforeL = srcPoiText.substring(0, ONE_LINE_MAX_NUM);
        String afterL = srcPoiText.substring(ONE_LINE_MAX_NUM);
        List<String> lines = new ArrayList<>();
        lines.add(beforeL);
        lines.add(afterL);
        String firstLine = lines.get(0);
        StringBuilder result = new StringBuilder();
        char lastChar1 = firstLine.charAt(firstLine.length() - 1);//(
        char firstChar2 = lines.get(1).charAt(0);//)
        if ('(' == lastChar1) {//3.( 处理，10字符正好到达
            firstLine = firstLine.substring(0, firstLine.length() - 1); //去掉
            lines.set(1, "(" + lines.get(1)); //补上
        } else {
            // A leading ')' joins the first line even though that makes it 11 characters long. If
            // it was the only character left, the text stays on one line: "ABCDEFGHIJ)" gives
            // "ABCDEFGHIJ)" with lineCount 1.
            if (')' == firstChar2) {// 6.) 处理: 正好是第10位的话，会留下个null，不对齐
                firstLine = firstLine + ")";
                String sub = lines.get(1);
                lines.set(1, sub.length() > 1 ? sub.substring(1) : "");
            }
            // Runs after the ')' step, so a ')' and a following '-' can both move up, leaving a
            // first line of 12 characters.
            if (!TextUtils.isEmpty(lines.get(1)) && '-' == lines.get(1).charAt(0)) {// 7. - 处理
                firstLine = firstLine + "-";
                String sub = lines.get(1);
                lines.set(1, sub.length() > 1 ? sub.substring(1) : "");
            }
        }
        result.append(firstLine);
        final int leftLength = lines.get(1).length();
        if (leftLength > 0) {
            result.append("\n");
            // 8. 会有9个字，边界问题；
            // 9. 右括号，边界问题
            final boolean containsRightBracket = !(ONE_LINE_MAX_NUM <= leftLength && !(length == 20 && leftLength == 11 && lines.get(1).startsWith("(") && lines.get(1).contains(")")));
            // Reached when one ')' or '-' moved up from a 21-character text, leaving exactly 10
            // characters; the cut is then 9 characters plus "...".
            if (length == 21 && leftLength == 10) {
                final String secondLine = containsRightBracket ? lines.get(1) : lines.get(1).substring(0, 9) + "...";
                result.append(secondLine);
            } else {
                final String secondLine = containsRightBracket ? lines.get(1) : lines.get(1).substring(0, ONE_LINE_MAX_NUM) + "...";
                result.append(secondLine);
            }
            lineCount[0] = 2;
        } else {
            lineCount[0] = 1;
        }
        return result.toString();
    }

    /**
     * 英文断行显示
     */
    private static String breakLineEnglish(String srcPoiText, int[] lineCount) {
        try {
            final boolean emptyPoi = TextUtil.isEmpty(srcPoiText);
            if (emptyPoi) {
                return "";
            }
            final int ONE_LINE_MAX_NUM = 20;
            final int length = srcPoiText.length();
            if (length <= ONE_LINE_MAX_NUM) {
                return srcPoiText;
            }
            String substring = srcPoiText.substring(0, ONE_LINE_MAX_NUM);
            int lastIndex = substring.lastIndexOf(" ");
            List<String> lines = new ArrayList<>();
            // With no space in the first 20 characters, the name is cut to 20 characters plus
            // "..." on a single line.
            if (lastIndex == -1) {
                return srcPoiText.substring(0, ONE_LINE_MAX_NUM) + "...";
            } else {
                String beforeL = srcPoiText.substring(0, lastIndex + 1);
                String afterL = srcPoiText.substring(lastIndex + 1);
                lines.add(beforeL);
                lines.add(afterL);
            }
            String firstLine = lines.get(0);
            StringBuilder result = new StringBuilder();
            char lastChar1 = firstLine.charAt(firstLine.length() - 1);//(
            char firstChar2 = lines.get(1).charAt(0);//)
            if ('(' == lastChar1) {//3.( 处理
                firstLine = firstLine.substring(0, firstLine.length() - 1); //去掉
                lines.set(1, "(" + lines.get(1)); //补上
            } else {
                if (')' == firstChar2) {// 6.) 处理
                    firstLine = firstLine + ")";
                    String sub = lines.get(1);
                    lines.set(1, sub.length() > 1 ? sub.substring(1) : "");
                }
                if (!TextUtils.isEmpty(lines.get(1)) && '-' == lines.get(1).charAt(0)) {// 7. - 处理
                    firstLine = firstLine + "-";
                    String sub = lines.get(1);
                    lines.set(1, sub.length() > 1 ? sub.substring(1) : "");
                }
            }
            result.append(firstLine);
            final int leftLength = lines.get(1).length();
            if (leftLength > 0) {
                result.append("\n");
                // 8. 边界问题；
                // 9. 右括号，边界问题
                final boolean containsRightBracket = !(ONE_LINE_MAX_NUM <= leftLength && !(length == 40 && leftLength == 21 && lines.get(1).startsWith("(") && lines.get(1).contains(")")));
                if (length == 41 && leftLength == 20) {
                    final String secondLine = containsRightBracket ? lines.get(1) : lines.get(1).substring(0, 17) + "...";
                    result.append(secondLine);
                } else {
                    final String secondLine = containsRightBracket ? lines.get(1) : lines.get(1).substring(0, 17) + "...";
                    result.append(secondLine);
                }
                lineCount[0] = 2;
            } else {
                lineCount[0] = 1;
            }
            return result.toString();
        } catch (Exception e) {
            // On any exception the text is logged and then returned unsplit.
            PoiBaseLog.log("CommonPoiSelectBubble", "breakLineEnglish exception content= " + srcPoiText);
        }
        return srcPoiText;
    }

}
