/*
 * Acts as the Parcelable.Creator for SeAppDetail. createFromParcel calls createDetail, which
 * invokes the SeAppDetail(Parcel) constructor. newArray returns an array of the given size with
 * every slot null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator<SeAppDetail> {

    @Override
    public SeAppDetail createFromParcel(Parcel source) {
        return createDetail(source);
    }

    @Override
    public SeAppDetail[] newArray(int size) {
        return createDetailArray(size);
    }

    public SeAppDetail createDetail(Parcel source) {
        return new SeAppDetail(source);
    }

    public SeAppDetail[] createDetailArray(int size) {
        return new SeAppDetail[size];
    }
}
