/*
 * Translates between AddressParam and PoiSelectParam by copying fields one by one, maps address
 * types to numeric codes, and writes one country id and code into the base info of every POI in
 * any number of lists. The conversions return a new object but share the referenced values, such
 * as the current address and the callbacks, with the source.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class PoiParamConverter {

    /**
     * Returns 1 for ADDRESS_TYPE_HOME, 2 for ADDRESS_TYPE_COMPANY and -1 for any other type;
     * params must not be null, as its field is read without a check.
     */
    public static int getAddressTypeCode(AddressParam params) {
        if (params.addressType == AddressParam.ADDRESS_TYPE_HOME) {
            return 1;
        }
        if (params.addressType == AddressParam.ADDRESS_TYPE_COMPANY) {
            return 2;
        }
        return -1;
    }

    /**
     * Compares against the literal values 3 and 4 instead of the AddressParam constants, giving 1
     * or 2, or -1 otherwise; params must not be null.
     */
    public static int getAddressTypeCode(PoiSelectParam params) {
        if (params.addressType == 3) {
            return 1;
        }
        if (params.addressType == 4) {
            return 2;
        }
        return -1;
    }

    /**
     * 为各列表中每个poi的base_info设置国家信息
     */
    public static void applyCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... rpcPoiLists) {
        if (null == rpcPoiLists) return;
        for (ArrayList<RpcPoi> rpcPoiList : rpcPoiLists) {
            if (null == rpcPoiList) {
                continue;
            }
            for (RpcPoi rpcPoi : rpcPoiList) {
                if (rpcPoi.base_info != null) {
                    rpcPoi.base_info.countryId = countryId;
                    rpcPoi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Same checks and same writes as applyCountryInfo; for example, countryId 5 passed with two
     * lists sets 5 on every POI with base_info in both lists.
     */
    public static void stampCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... rpcPoiLists) {
        if (null == rpcPoiLists) return;
        for (ArrayList<RpcPoi> rpcPoiList : rpcPoiLists) {
            if (null == rpcPoiList) {
                continue;
            }
            for (RpcPoi rpcPoi : rpcPoiList) {
                if (rpcPoi.base_info != null) {
                    rpcPoi.base_info.countryId = countryId;
                    rpcPoi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Returns null for null input; otherwise copies field by field, mapping coordinateType to
     * coordinate_type and requesterType to requester_type.
     */
    public static AddressParam toAddressParam(PoiSelectParam params) {
        if (null == params) {
            return null;
        }

        AddressParam addressParam = new AddressParam();

        addressParam.city_id = params.city_id;
        addressParam.departure_time = params.departure_time;
        addressParam.query = params.query;
        addressParam.order_type = params.order_type;
        addressParam.assist = params.assist;
        addressParam.mansearch = params.mansearch;
        addressParam.is_no_cache = params.is_no_cache;
        addressParam.is_test = params.is_test;
        addressParam.productid = params.productid;
        addressParam.accKey = params.accKey;
        addressParam.mapType = params.mapType;
        addressParam.coordinate_type = params.coordinateType;
        addressParam.requester_type = params.requesterType;
        addressParam.currentAddress = params.currentAddress;

        // targetAddress is taken from the start pair's base info only when
        // isStartPoiAddressValid() passes; otherwise it keeps whatever new AddressParam() gives
        // it.
        if (params.isStartPoiAddressValid()) {
            addressParam.targetAddress = params.startPoiAddressPair.rpcPoi.base_info;
        }

        addressParam.addressType = params.addressType;
        addressParam.showSelectCity = params.showSelectCity;
        addressParam.canSelectCity = params.canSelectCity;
        addressParam.isCrossCity = params.isCrossCity;
        addressParam.showAllCity = params.showAllCity;
        addressParam.fontScale = params.fontScale;
        addressParam.hideHomeCompany = params.hideHomeCompany;
        addressParam.isGlobalRequest = params.isGlobalRequest;
        addressParam.searchHint = params.searchHint;
        addressParam.passengerType = params.passengerType;
        addressParam.managerCallback = params.managerCallback;
        addressParam.getUserInfoCallback = params.getUserInfoCallback;
        // The location update callback goes through its getter and setter rather than a field,
        // unlike the other two callbacks.
        addressParam.setLocationUpdateCallback(params.getLocationUpdateCallback());
        addressParam.isDisplayTrafficReport = params.isDisplayTrafficReport;
        return addressParam;
    }

    /**
     * Returns null for null input; otherwise mirrors toAddressParam field for field, with the two
     * renamed fields mapped back.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam params) {
        if (null == params) {
            return null;
        }

        // 地址的参数构造
        PoiSelectParam poiSelectParam = new PoiSelectParam();

        poiSelectParam.city_id = params.city_id;
        poiSelectParam.departure_time = params.departure_time;
        poiSelectParam.query = params.query;
        poiSelectParam.order_type = params.order_type;
        poiSelectParam.assist = params.assist;
        poiSelectParam.mansearch = params.mansearch;
        poiSelectParam.is_no_cache = params.is_no_cache;
        poiSelectParam.is_test = params.is_test;
        poiSelectParam.productid = params.productid;
        poiSelectParam.accKey = params.accKey;
        poiSelectParam.mapType = params.mapType;
        poiSelectParam.coordinateType = params.coordinate_type;
        poiSelectParam.requesterType = params.requester_type;

        poiSelectParam.currentAddress = params.currentAddress;
        // A new RpcPoi and PoiSelectPointPair are built on every call, even when targetAddress is
        // null, so startPoiAddressPair is never left null here.
        RpcPoi rpcPoi = new RpcPoi(params.targetAddress);
        PoiSelectPointPair poiSelectPointPair = new PoiSelectPointPair(rpcPoi);
        poiSelectParam.startPoiAddressPair = poiSelectPointPair;
        poiSelectParam.addressType = params.addressType;
        poiSelectParam.showSelectCity = params.showSelectCity;
        poiSelectParam.canSelectCity = params.canSelectCity;
        poiSelectParam.isCrossCity = params.isCrossCity;
        poiSelectParam.showAllCity = params.showAllCity;
        poiSelectParam.fontScale = params.fontScale;
        poiSelectParam.hideHomeCompany = params.hideHomeCompany;
        poiSelectParam.isGlobalRequest = params.isGlobalRequest;
        poiSelectParam.searchHint = params.searchHint;
        poiSelectParam.passengerType = params.passengerType;
        poiSelectParam.managerCallback = params.managerCallback;
        poiSelectParam.getUserInfoCallback = params.getUserInfoCallback;
        poiSelectParam.setLocationUpdateCallback(params.getLocationUpdateCallback());
        poiSelectParam.isDisplayTrafficReport = params.isDisplayTrafficReport;
        return poiSelectParam;
    }
}
