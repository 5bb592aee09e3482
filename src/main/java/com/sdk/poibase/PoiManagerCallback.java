package com.sdk.poibase;

import android.content.Context;

// poi库管理
public interface PoiManagerCallback {

    /**
     * 是否启用interceptor, 默认返回false
     */
    default boolean isInterceptEnabled() {
        // Default false, so implementers only have to supply onLocationPicked.
        return false;
    }

    /**
     * 选址结果
     * @param context 上下文
     * @param lat 纬度
     * @param lng 经度
     * @param address 地址
     */
    void onLocationPicked(Context context, double lat, double lng, String address);
}
