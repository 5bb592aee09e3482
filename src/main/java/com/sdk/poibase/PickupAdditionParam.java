/*
 * Extends the common parameters with the user's raw location fix and a chosen pickup POI.
 * buildPickupParams starts from buildCommonParams and then overwrites user_loc_lat and
 * user_loc_lng with the float fields here. It also adds accuracy, provider, timestamp and request
 * type. buildPoiInfoParams is separate: it turns poiInfo into a JSON string through toPoiJson and
 * may attach the location session list.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.location.LocationSessionHolder;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupAdditionParam extends CommonParam {

    /**
     * These float fields, not currentAddress, are what buildPickupParams finally sends as the user
     * location.
     */
    public float userLocLat;

    public float userLocLng;

    public float locAccuracy;

    public String locProvider;

    public String reqType;

    public double userLocTimestamp;

    public RpcPoi poiInfo;

    public static final String BUBBLE_PICKUP_TEXT = "bubble_pickup_text";


    public Map<String, Object> buildPickupParams(Context context) {
        // Must run first, because the puts below replace same-named keys from the common map, such
        // as the user location taken from currentAddress.
        Map<String, Object> params = buildCommonParams(context);
        params.put("api_version", "1.0.1");
        params.put("user_loc_lat", userLocLat);
        params.put("user_loc_lng", userLocLng);
        params.put("loc_accuracy", locAccuracy);
        // locProvider and reqType are put even when null.
        params.put("loc_provider", locProvider);
        params.put("user_loc_timestamp", userLocTimestamp);
        params.put("req_type", reqType);
        return params;
    }

    public HashMap<String, Object> buildPoiInfoParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("poi_info", toPoiJson(poiInfo));
        String sessionList = LocationSessionHolder.getSessionList();
        // The session list is attached only when the MapSwitches flag is on and
        // LocationSessionHolder returns a non-empty list; otherwise only poi_info goes out.
        if (!MapSwitches.isPickUpSessionFront() || TextUtils.isEmpty(sessionList)) {
            return params;
        }
        params.put("user_loc_session_list", sessionList);
        return params;
    }

    /**
     * Returns the literal "NULL" when the POI is null or its base info is invalid. It returns ""
     * if JSONObject rejects a value, and the JSON text otherwise, so callers always get a string.
     */
    private String toPoiJson(RpcPoi poiInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (poiInfo == null || !poiInfo.isBaseInfoValid()) {
                return "NULL";
            }
            //基本信息
            RpcPoiBaseInfo baseInfo = poiInfo.base_info;
            jsonObject.put("poi_id", baseInfo.poi_id);
            jsonObject.put("displayname", baseInfo.displayname);
            jsonObject.put("address", baseInfo.address);
            jsonObject.put("addressAll", baseInfo.addressAll);
            jsonObject.put("lat", baseInfo.lat);
            jsonObject.put("lng", baseInfo.lng);
            jsonObject.put("city_id", baseInfo.city_id);
            jsonObject.put("city_name", baseInfo.city_name);
            jsonObject.put("srctag", baseInfo.srctag);
            jsonObject.put("coordinate_type", baseInfo.coordinate_type);
            // The base info's searchId is sent under the key req_search_id.
            jsonObject.put("req_search_id", baseInfo.searchId);

            jsonObject.put("walk_distance", baseInfo.walkDistance);
            jsonObject.put("walk_time", baseInfo.walkTime);
            jsonObject.put("confirm_pop_reason", baseInfo.confirmPopReason);
            jsonObject.put("confirm_pop", baseInfo.confirmPop);
            jsonObject.put("text_type", baseInfo.textType);
            jsonObject.put("count_down_time", baseInfo.countDownTime);

            // Bubble info is nested only when extend_info and its startBubbleInfo both exist. The
            // top and bottom blocks are each added only when present, each with the same three
            // keys.
            if (poiInfo.extend_info != null && poiInfo.extend_info.startBubbleInfo != null) {
                JSONObject startBubbleJson = new JSONObject();
                StartBubbleInfo startBubbleInfo = poiInfo.extend_info.startBubbleInfo;
                startBubbleJson.put("bubble_icon", startBubbleInfo.bubbleIcon);
                if (null != startBubbleInfo.bubbleTop) {
                    JSONObject bubbleTopJson = new JSONObject();
                    bubbleTopJson.put("content", startBubbleInfo.bubbleTop.content);
                    bubbleTopJson.put("content_color", startBubbleInfo.bubbleTop.contentColor);
                    bubbleTopJson.put("background_color", startBubbleInfo.bubbleTop.backgroundColor);
                    startBubbleJson.put("bubble_top", bubbleTopJson);
                }
                if (null != startBubbleInfo.bubbleBottom) {
                    JSONObject bubbleBottomJson = new JSONObject();
                    bubbleBottomJson.put("content", startBubbleInfo.bubbleBottom.content);
                    bubbleBottomJson.put("content_color", startBubbleInfo.bubbleBottom.contentColor);
                    bubbleBottomJson.put("background_color", startBubbleInfo.bubbleBottom.backgroundColor);
                    startBubbleJson.put("bubble_bottom", bubbleBottomJson);
                }
                jsonObject.put("start_bubble_info", startBubbleJson);
            }


        } catch (JSONException e) {
            // JSONObject.put throws JSONException for a non-finite double, such as a NaN lat or
            // lng. The partly built object is then dropped.
            return "";
        }
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "PickupAdditionParam{" +
                "userLocLat=" + userLocLat +
                ", userLocLng=" + userLocLng +
                ", locAccuracy=" + locAccuracy +
                ", locProvider='" + locProvider + '\'' +
                ", userLocTimestamp=" + userLocTimestamp +
                ", poiInfo='" + poiInfo + '\'' +
                ", reqType='" + reqType + '\'' +
                '}';
    }
}
