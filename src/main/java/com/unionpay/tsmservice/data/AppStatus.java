/*
 * The Parcel constructor reads appAid and then status, mirroring writeToParcel, so swapping either
 * side alone swaps the two values at the other end; null strings come back as null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The install status of one app on the secure element.
 * Parcelled field by field in declaration order.
 */
public class AppStatus implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppStatusCreator();

    public String appAid;
    public String status;

    public AppStatus() {
    }

    AppStatus(Parcel in) {
        appAid = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appAid);
        out.writeString(status);
    }
}
