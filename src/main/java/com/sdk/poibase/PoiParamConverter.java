package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class PoiParamConverter {

    /**
     * Maps addressType 3 to code 1 and 4 to code 2. Every other value, including 0, gives -1, so
     * callers must treat -1 as "no code".
     */
    public static int getAddressTypeCode(AddressParam params) {
        if (params.addressType == 3) {
            return 1;
        }
        if (params.addressType == 4) {
            return 2;
        }
        return -1;
    }

    /**
     * Same mapping as the AddressParam overload, read from a PoiSelectParam, so both parameter
     * shapes yield the same code.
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
        // A null varargs array returns with nothing changed. Null lists are skipped and POIs
        // without base_info are left alone. The POIs are changed in place, so every holder of
        // these objects sees the new country.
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
     * Writes the same country fields as applyCountryInfo, with the same null handling.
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
     * Null input gives null. Fields are copied one by one, so a field added to both classes must
     * be added here and in toPoiSelectParam, or it is lost on a round trip.
     */
    public static AddressParam toAddressParam(PoiSelectParam params) {
        if (null == params) {
            return null;
        }

        AddressParam apps = new AddressParam();

        apps.city_id = params.city_id;
        apps.departure_time = params.departure_time;
        apps.query = params.query;
        apps.order_type = params.order_type;
        apps.assist = params.assist;
        apps.mansearch = params.mansearch;
        apps.is_no_cache = params.is_no_cache;
        apps.is_test = params.is_test;
        apps.productid = params.productid;
        apps.accKey = params.accKey;
        apps.mapType = params.mapType;
        apps.coordinate_type = params.coordinateType;
        apps.requester_type = params.requesterType;
        apps.currentAddress = params.currentAddress;

        // targetAddress is filled only when the start POI is valid; otherwise it keeps the
        // AddressParam default.
        if (params.isStartPoiAddressValid()) {
            apps.targetAddress = params.startPoiAddressPair.rpcPoi.base_info;
        }

        apps.addressType = params.addressType;
        apps.showSelectCity = params.showSelectCity;
        apps.canSelectCity = params.canSelectCity;
        apps.isCrossCity = params.isCrossCity;
        apps.showAllCity = params.showAllCity;
        apps.fontScale = params.fontScale;
        apps.hideHomeCompany = params.hideHomeCompany;
        apps.isGlobalRequest = params.isGlobalRequest;
        apps.searchHint = params.searchHint;
        apps.passengerType = params.passengerType;
        apps.managerCallback = params.managerCallback;
        apps.getUserInfoCallback = params.getUserInfoCallback;
        apps.setLocationUpdateCallback(params.getLocationUpdateCallback());
        apps.isDisplayTrafficReport = params.isDisplayTrafficReport;
        return apps;
    }

    /**
     * Reverse of toAddressParam. Null input gives null.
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
        // The start pair is always built around targetAddress, whereas toAddressParam first checks
        // isStartPoiAddressValid.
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
