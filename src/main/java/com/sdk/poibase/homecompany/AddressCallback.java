/*
 * Declares calls that set home and company points, singly or together, clear either one, and
 * toggle a switch.
 */
package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.RpcPoi;

public interface AddressCallback {

    void setHome(RpcPoi poi);

    void setCompany(RpcPoi poi);

    void setAddresses(RpcPoi home,RpcPoi company);

    void clearHome();

    void clearCompany();

    void toggleSwitch();

}
