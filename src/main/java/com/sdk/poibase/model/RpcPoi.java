/*
 * A Serializable poi made of base_info, extend_info and searchId, where isValid builds on
 * isBaseInfoValid and adds the displayname test.
 */
package com.sdk.poibase.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * poi 数据
 */
public class RpcPoi implements Serializable {

    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /**
     * Base info is present and its coordinates are a real point: within range and not both zero.
     */
    public boolean isBaseInfoValid() {
        // NaN fails both range tests, so a NaN coordinate is invalid, and (0, 0) is rejected while
        // (39.9, 0) passes.
        return base_info != null && Math.abs(base_info.lat) <= 90 && Math.abs(base_info.lng) <= 180
                && (base_info.lat != 0 || base_info.lng != 0);
    }

    /**
     * A valid poi has valid base info and a name to show.
     */
    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "", so either one fails.
        return isBaseInfoValid() && !TextUtils.isEmpty(base_info.displayname);
    }

    @Override
    public String toString() {
        // extend_info is left out of the string.
        return "RpcPoi{base_info=" + base_info + ", searchId='" + searchId + "'}";
    }
}
