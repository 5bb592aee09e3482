/*
 * Sends analytics events to OmegaSDK. When PayParamsHolder holds order parameters, their values
 * are first merged into the event's map. trackEvent is the form of trackEventWithParams that takes
 * no parameter map.
 */
package com.kf.universal.base.stats;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

import static com.kf.universal.base.stats.Constants.ParamKeys.BUSINESS_ID;
import static com.kf.universal.base.stats.Constants.ParamKeys.CAR_LEVEL;
import static com.kf.universal.base.stats.Constants.ParamKeys.ORDER_ID;
import static com.kf.universal.base.stats.Constants.ParamKeys.ORDER_STATUS;
import static com.kf.universal.base.stats.Constants.ParamKeys.SOURCE;

/**
 * <p/>
 * StatsTracker [trackEvent 获取Java Map的传参API]
 */
public class StatsTracker {

    /**
     * <p/>
     * trackEvent
     *
     * @param eventID String
     */
    public static void trackEvent(String eventID) {
        trackEventWithParams(eventID, null);
    }

    public static void trackEventWithParams(String eventId, Map<String, Object> paramsMap) {
        UniversalPayParams universalPayParams = PayParamsHolder.INSTANCE.getPayParams();
        if (null != universalPayParams) {
            // 附带当前订单的公共参数
            if (paramsMap == null) {
                // A null map is replaced so that order parameters can still be attached; without
                // order parameters, null is passed straight to OmegaSDK.
                paramsMap = new HashMap<>();
            }

            // These puts write into the caller's own map, so the passed map is changed and these
            // keys override any values the caller set.
            paramsMap.put(BUSINESS_ID, universalPayParams.bid);
            paramsMap.put(ORDER_ID, universalPayParams.oid);
            paramsMap.put(ORDER_STATUS, universalPayParams.orderStatus);
            paramsMap.put(CAR_LEVEL, universalPayParams.carLevel);
            // Prepay orders always report source 1; otherwise source is copied, e.g. isPrepay
            // false with source 3 reports 3.
            paramsMap.put(SOURCE, universalPayParams.isPrepay ? 1 : universalPayParams.source);
        }
        OmegaSDK.trackEvent(eventId, paramsMap);
    }
}
