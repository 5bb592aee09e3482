/*
 * Carries one waypoint for the selection page: its point and city, a type code, a passed flag, an
 * edit flag that defaults to true and a source string that defaults to empty.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 途径点数据结构
 */
public class WayPointDataPair implements Serializable {

    private static final long serialVersionUID = 44383079964702234L;

    public int addressType;

    public boolean isHasPass;

    public RpcPoi rpcPoi;

    public RpcCity rpcCity;

    // 控制地址可编辑性
    public boolean isEnableEdit = true;

    public String sourceType = "";

    public static String sugSourceType = "sug";

    public static String recSourceType = "rec";

    public WayPointDataPair() {
    }

    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    /**
     * Prints only addressType and the point, under the label mRpcPoi; the other fields are left
     * out.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{" +
            "addressType=" + addressType +
            ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
            '}';
    }
}
