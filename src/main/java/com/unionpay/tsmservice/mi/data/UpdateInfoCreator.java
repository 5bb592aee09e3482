/*
 * Acts as the Parcelable.Creator for UpdateInfo. createFromParcel goes through createDetail to the
 * UpdateInfo(Parcel) constructor. newArray returns an array of the requested length whose slots
 * start null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator<UpdateInfo> {

    @Override
    public UpdateInfo createFromParcel(Parcel source) {
        return createDetail(source);
    }

    @Override
    public UpdateInfo[] newArray(int size) {
        return createDetailArray(size);
    }

    public UpdateInfo createDetail(Parcel source) {
        return new UpdateInfo(source);
    }

    public UpdateInfo[] createDetailArray(int size) {
        return new UpdateInfo[size];
    }
}
