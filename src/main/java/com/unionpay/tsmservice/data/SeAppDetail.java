/*
 * Six strings are written and read in one fixed order, appAid first and status last, and the
 * protected Parcel constructor lets the mi.data subclass share that layout. Reordering one side
 * alone puts every later field in the wrong place without raising an error.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app installed on the secure element.
 * Parcelled field by field in declaration order.
 */
public class SeAppDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    public String appAid;
    public String appName;
    public String appVersion;
    public String mpan;
    public String cardType;
    public String status;

    public SeAppDetail() {
    }

    protected SeAppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        mpan = in.readString();
        cardType = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appAid);
        out.writeString(appName);
        out.writeString(appVersion);
        out.writeString(mpan);
        out.writeString(cardType);
        out.writeString(status);
    }
}
