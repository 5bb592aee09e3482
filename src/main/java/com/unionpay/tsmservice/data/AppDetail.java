/*
 * Five strings and then the nested AppStatus go out in writeToParcel, and the Parcel constructor
 * must read them back in that same order; changing one side alone shifts every later value.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app of the TSM catalogue, with its status on this device.
 * Parcelled field by field in declaration order.
 */
public class AppDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppDetailCreator();

    public String appAid;
    public String appName;
    public String appIcon;
    public String appVersion;
    public String mpan;
    public AppStatus status;

    public AppDetail() {
    }

    AppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appIcon = in.readString();
        appVersion = in.readString();
        mpan = in.readString();
        // writeParcelable stores the class name before the body, so readParcelable needs
        // AppStatus's class loader to find it; a null status comes back as null.
        status = in.readParcelable(AppStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appAid);
        out.writeString(appName);
        out.writeString(appIcon);
        out.writeString(appVersion);
        out.writeString(mpan);
        out.writeParcelable(status, flags);
    }
}
