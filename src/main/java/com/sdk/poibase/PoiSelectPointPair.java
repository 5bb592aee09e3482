/*
 * Pairs a selected point with its city plus two type codes, and offers a validity check and a
 * copy.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;

    public int addressType;
    public RpcPoi rpcPoi;
    public int sourceType;

    public RpcCity rpcCity;

    /**
     * Valid only when a point is present and the point itself reports valid; a null point counts
     * as invalid.
     */
    public boolean isRpcPoiValid() {
        return this.rpcPoi != null && this.rpcPoi.isValid();
    }

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Runs Object.clone, which copies field values so the point and city objects are shared with
     * the original; on failure it prints the trace and returns null.
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair ret = null;
        try {
            ret = (PoiSelectPointPair)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
            "addressType=" + addressType +
            ", rpcPoi=" + rpcPoi +
            ", sourceType=" + sourceType +
            ", rpcCity=" + rpcCity +
            '}';
    }
}
