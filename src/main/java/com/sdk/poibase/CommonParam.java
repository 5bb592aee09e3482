/*
 * Holds the request fields shared by point-of-interest calls and turns them into the base
 * parameter map through buildCommonParams. PickupAdditionParam and PoiDeleteParam call it first,
 * then add or overwrite their own keys. The app version is cached in a static field shared by
 * every instance, so it is read only once, on the first call that has a non-null context.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LanguageManager;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CommonParam implements Serializable {
    public boolean isGlobalRequest = false;
    public int productid;
    public String accKey;

    public String mapType;

    public String callerId;

    public String coordinateType;

    public String requesterType;

    public String passengerType;

    public String extendParam;

    public String lang;

    public String userId;

    public String token;

    public String phoneNum;

    public RpcPoiBaseInfo currentAddress;


    public RpcPoiBaseInfo searchTargetAddress;

    public int accessKeyId;

    /**
     * Static, so one value serves all instances and subclasses; it stays empty until some call
     * passes a context.
     */
    private static String cachedAppVersion;

    public Map<String, Object> buildCommonParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        // If the context is null and nothing is cached yet, app_version is put as null.
        if (TextUtils.isEmpty(cachedAppVersion) && context != null) {
            cachedAppVersion = SafeCollector.getAppVersion(context.getApplicationContext());
        }
        if (context != null) {
            params.put("app_id", SafeCollector.getAppId(context.getApplicationContext()));
        }
        if (accessKeyId > 0) {
            params.put("access_key_id", accessKeyId);
        }
        params.put("api_version", "1.0.1");
        params.put("product_id", productid);
        params.put("acc_key", accKey);
        params.put("app_version", cachedAppVersion);
        params.put("platform", "2");
        params.put("map_type", mapType);
        // Global requests always declare wgs84; otherwise coordinateType is sent as it is, even
        // when null.
        params.put("coordinate_type", isGlobalRequest ? "wgs84" : coordinateType);
        params.put("requester_type", requesterType);
        String curLan = LanguageManager.getInstance().getLanguage();
        // The lang key is left out when LanguageManager returns an empty language.
        if (!TextUtils.isEmpty(curLan)) {
            params.put("lang", curLan);
        }
        if (!TextUtils.isEmpty(callerId)) {
            params.put("caller_id", callerId);
        } else {
            params.put("caller_id", "map_default");
        }
        if (!TextUtils.isEmpty(passengerType)) {
            params.put("passenger_type", passengerType);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(extendParam)) {
            // The same value is sent under both extend_param and extend_params.
            params.put("extend_param", extendParam);
            params.put("extend_params", extendParam);
        }
        if (currentAddress != null) {
            params.put("user_loc_lat", currentAddress.lat);
            params.put("user_loc_lng", currentAddress.lng);
        }
        // select_lat and select_lng fall back from searchTargetAddress to currentAddress and then
        // to 0.0, so these keys are always present.
        if (searchTargetAddress != null) {
            params.put("select_lat", searchTargetAddress.lat);
            params.put("select_lng", searchTargetAddress.lng);
        } else {
            if (currentAddress != null) {
                params.put("select_lat", currentAddress.lat);
                params.put("select_lng", currentAddress.lng);
            } else {
                params.put("select_lat", 0.0);
                params.put("select_lng", 0.0);
            }
        }
        // sub_app_version_60 is added only for product 666, while sub_app_version is added for
        // every product.
        if (productid == 666) {
            params.put("sub_app_version_60", "v1");
        }
        params.put("sub_app_version", "app_version_6_0");
        return params;
    }
}
