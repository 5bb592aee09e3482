/*
 * Serves as the Parcelable.Creator for NinePatchInfo. createFromParcel delegates to createDetail,
 * which calls the NinePatchInfo(Parcel) constructor. newArray goes through createDetailArray, and
 * a negative size throws NegativeArraySizeException.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator<NinePatchInfo> {

    @Override
    public NinePatchInfo createFromParcel(Parcel source) {
        return createDetail(source);
    }

    @Override
    public NinePatchInfo[] newArray(int size) {
        return createDetailArray(size);
    }

    public NinePatchInfo createDetail(Parcel source) {
        return new NinePatchInfo(source);
    }

    public NinePatchInfo[] createDetailArray(int size) {
        return new NinePatchInfo[size];
    }
}
