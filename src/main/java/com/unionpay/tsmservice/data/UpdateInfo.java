/*
 * Four strings, type through downloadUrl, go out and come back in one order. The protected Parcel
 * constructor is shared with the mi.data subclass, so changing the order here changes the
 * subclass's layout too.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An available update of the TSM client.
 * Parcelled field by field in declaration order.
 */
public class UpdateInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    public String type;
    public String version;
    public String desc;
    public String downloadUrl;

    public UpdateInfo() {
    }

    protected UpdateInfo(Parcel in) {
        type = in.readString();
        version = in.readString();
        desc = in.readString();
        downloadUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(version);
        out.writeString(desc);
        out.writeString(downloadUrl);
    }
}
