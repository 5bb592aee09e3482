/*
 * Static slot for the current ExtraParamsProvider; each set replaces the previous value, and get
 * returns null until something is set.
 */
package com.kf.universal.base.provider;

import com.kf.universal.base.api.callback.ExtraParamsProvider;

public class ExtraParamsHolder {

    private static ExtraParamsProvider extraParams;

    public static ExtraParamsProvider getExtraParams() {
        return extraParams;
    }

    public static void setExtraParams(ExtraParamsProvider provider) {
        ExtraParamsHolder.extraParams = provider;
    }
}
