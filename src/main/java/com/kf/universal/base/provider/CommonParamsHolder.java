/*
 * Static slot for the current CommonParamsProvider; each set replaces the previous value, and get
 * returns null until something is set.
 */
package com.kf.universal.base.provider;

import com.kf.universal.base.api.callback.CommonParamsProvider;

public class CommonParamsHolder {

    private static CommonParamsProvider commonParams;

    public static CommonParamsProvider getCommonParams() {
        return commonParams;
    }

    public static void setCommonParams(CommonParamsProvider provider) {
        CommonParamsHolder.commonParams = provider;
    }
}
