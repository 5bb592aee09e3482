/*
 * Reads the host-registered parameter providers through their holders and hands callers copies, so
 * adding or removing entries in a result does not touch the provider's map. getString and getParam
 * go through getCommonParams on every call, so each lookup asks the provider afresh and copies its
 * whole map.
 */
package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.api.callback.CommonParamsProvider;
import com.kf.universal.base.api.callback.ExtraParamsProvider;
import com.kf.universal.base.provider.CommonParamsHolder;
import com.kf.universal.base.provider.ExtraParamsHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the params the host registered through ModuleApi.
 */
public class CommonUtils {

    /**
     * A fresh copy of the registered common params (token included); empty when none is
     * registered.
     */
    public static HashMap<String, Object> getCommonParams(Context context) {
        CommonParamsProvider provider = CommonParamsHolder.getCommonParams();
        // A missing provider and a provider answering null both end in the empty map below.
        HashMap<String, Object> params = provider == null ? null : provider.getParams(context);
        return params == null ? new HashMap<String, Object>() : new HashMap<>(params);
    }

    /**
     * The common param under key as text, or null.
     */
    public static String getString(Context context, String key) {
        Object value = getCommonParams(context).get(key);
        // Non-string values come back through toString, e.g. an Integer 5 becomes "5".
        return value == null ? null : value.toString();
    }

    /**
     * The same lookup as getString under another name.
     */
    public static String getParam(Context context, String key) {
        return getString(context, key);
    }

    /**
     * A copy of the registered extra params; empty when none is registered.
     */
    public static Map<String, Object> getExtraParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        ExtraParamsProvider provider = ExtraParamsHolder.getExtraParams();
        Map<String, String> extra = provider == null ? null : provider.getExtraParams();
        if (extra != null) {
            // putAll widens the String values into the Object-valued result; a null extra map
            // leaves it empty.
            params.putAll(extra);
        }
        return params;
    }
}
