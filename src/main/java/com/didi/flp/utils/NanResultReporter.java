/*
 * Tracks one event, tech_eskf_result_contain_nan, whose only parameter is the given description
 * joined to the location's toString by a pipe.
 */
package com.didi.flp.utils;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class NanResultReporter {

    public static void reportNanResult(String des, DLocation location) {
        Map<String, Object> param = new HashMap<>();
        param.put("nan_result_des", des + "|" + location.toString());
        OmegaSDK.trackEvent("tech_eskf_result_contain_nan", param);
    }
}
