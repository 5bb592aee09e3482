/*
 * Holds a home point, a company point and a switch flag in public mutable fields, with a toString
 * that prints all three.
 */
package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.RpcPoi;

/**
 * 家和公司地址信息的数据模型
 */
public class AddressModel {
    public RpcPoi home;
    public RpcPoi company;
    public boolean switchOn;
    /**
     * Leaves home and company null and switchOn false until callers assign them.
     */
    public AddressModel(){

    }
    public AddressModel(RpcPoi home,RpcPoi company,boolean switchOn){
        this.home=home;
        this.company=company;
        this.switchOn=switchOn;
    }

    @Override
    public String toString() {
        return "AddressModel{" +
                "switchOn=" + switchOn +
                ", home=" + home +
                ", company=" + company +
                '}';
    }
}
