/*
 * Sends analytics events through OmegaSDK: the general overloads add passenger and city ids from
 * the user context to the caller's params, and trackBindError turns a bind failure's channel id
 * into an error event.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.provider.UserContextProvider;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    /**
     * 基础事件
     */
    public static void trackEvent(Context context, String eventId) {
        // A fresh mutable map is needed because the overload below writes into params.
        trackEvent(context, eventId, new HashMap<String, Object>());
    }

    /**
     * 带参事件 (content为空)
     */
    public static void trackEvent(Context context, String eventId, Map<String, Object> params) {
        // params must be non-null and writable; the caller's own map gains the two id entries.
        Map baseParams = UserContextProvider.getUserParams(context);
        params.put(TrackConstants.ParamKeys.PASSENGER_ID, baseParams.get("uid"));
        params.put(TrackConstants.ParamKeys.CITY_ID, baseParams.get("city_id"));
        OmegaSDK.trackEvent(eventId, params);
    }

    public static void trackBindError(int channelId, String errMsg) {
        String event = null;
        // Channels 133 and 194 both report as the WeChat bind error and 134 as the Alipay one; any
        // other id leaves event null, so nothing is tracked.
        switch (channelId) {
            case 133:
                event = TrackConstants.EventKeys.WECHAT_BIND_ERROR;
                break;
            case 134:
                event = TrackConstants.EventKeys.ALIPAY_BIND_ERROR;
                break;
            case 194:
                event = TrackConstants.EventKeys.WECHAT_BIND_ERROR;
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            Map<String, Object> map = new HashMap<>();
            map.put("errMsg", errMsg);
            OmegaSDK.trackEvent(event, "", map);
        }

    }
}
