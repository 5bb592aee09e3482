/*
 * Wraps a single RpcPoi, fixed at construction and returned unchanged by its getter.
 */
package com.didi.sdk.map.common.base.poi.item;

import com.sdk.poibase.model.RpcPoi;

/**
 * 地图上的一个 poi 项
 */
public class PoiItem {

    private final RpcPoi rpcPoi;

    public PoiItem(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }
}
