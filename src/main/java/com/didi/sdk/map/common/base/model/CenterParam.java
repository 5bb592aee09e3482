/*
 * Holds a centre LatLng together with a coordinate-type string, both fixed at construction.
 */
package com.didi.sdk.map.common.base.model;

import com.didi.common.map.model.LatLng;

/**
 * 请求参数中的区域中心
 */
public class CenterParam {

    public final LatLng center;
    public final String coordinateType;

    public CenterParam(LatLng center, String coordinateType) {
        this.center = center;
        this.coordinateType = coordinateType;
    }
}
