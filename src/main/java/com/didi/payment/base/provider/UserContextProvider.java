/*
 * Hands back the common params map for the given context unchanged and as a raw Map, so callers
 * cast each value they read.
 */
package com.didi.payment.base.provider;

import android.content.Context;

import com.kf.universal.base.utils.CommonUtils;

import java.util.Map;

/**
 * The signed-in user's params (uid, city_id) as the host registered them with the common params
 * (ModuleApi.registerCommonParams).
 */
public class UserContextProvider {

    public static Map getUserParams(Context context) {
        return CommonUtils.getCommonParams(context);
    }
}
