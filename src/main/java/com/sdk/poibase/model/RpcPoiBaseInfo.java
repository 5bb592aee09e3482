/*
 * A Serializable record of a poi's public fields with no checks of its own; RpcPoi.isBaseInfoValid
 * tests lat and lng. Unset numbers stay 0 and unset strings stay null.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * poi 基础信息
 */
public class RpcPoiBaseInfo implements Serializable {

    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public String fullname;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public String srctag;
    public String coordinate_type;
    public String searchId;
    public int walkDistance;
    public int walkTime;
    public String confirmPopReason;
    public int confirmPop;
    public int textType;
    public int countDownTime;
    public int countryId;
    public String countryCode;

    @Override
    public String toString() {
        // Only five fields are printed, and address, city_name and the rest are left out.
        return "RpcPoiBaseInfo{poi_id='" + poi_id + "', displayname='" + displayname + "', lat=" + lat
                + ", lng=" + lng + ", city_id=" + city_id + "}";
    }
}
