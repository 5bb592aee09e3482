/*
 * Adds the fields of a saved address to be deleted to the common parameters, with
 * buildDeleteParams layering them on top of buildCommonParams.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class PoiDeleteParam extends CommonParam {
    // 城市ID
    public int cityId;
    // 地址描述
    public String displayName;
    // 详细地址
    public String address;
    // 纬度
    public double lat;
    // 经度
    public double lng;
    // 地址类型
    public int placeType;
    // 地址来源
    public String srcTag;
    /**
     * 乘客ID
     */
    public String passengerId;
    // POI id
    public String poiId;

    public Map<String, Object> buildDeleteParams(Context context) {
        Map<String, Object> params = buildCommonParams(context);
        params.put("api_version", "1.0.1");
        params.put("passenger_id", passengerId);
        // user_id prefers userId and falls back to passengerId, and is left out when both are
        // empty. passenger_id itself is put even when null.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            params.put("user_id", passengerId);
        }
        // lat and lng are sent as doubles and are 0.0 when unset, and poiId goes out under the key
        // poiid.
        params.put("displayname", displayName);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("poiid", poiId);
        params.put("place_type", placeType);
        params.put("srctag", srcTag);
        return params;
    }


    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }
}
