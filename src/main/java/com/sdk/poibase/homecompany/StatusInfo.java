/*
 * Pairs an integer code with a text message; the no-argument constructor keeps the field
 * initialisers.
 */
package com.sdk.poibase.homecompany;

public class StatusInfo {

    public int code=0;
    public String message="";

    public StatusInfo(){

    }

    public StatusInfo(int code,String message){
        this.code=code;
        this.message=message;
    }

}
