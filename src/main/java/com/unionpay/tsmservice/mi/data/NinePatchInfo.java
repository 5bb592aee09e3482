/*
 * Adds no fields: bitmap and chunk are parcelled by the parent, and this typed CREATOR serves
 * parcels written from an instance of this subclass.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch image: its bitmap and the nine-patch chunk.
 * Parcelled field by field in declaration order.
 */
public class NinePatchInfo extends com.unionpay.tsmservice.data.NinePatchInfo {
    public static final Parcelable.Creator<NinePatchInfo> CREATOR = new NinePatchInfoCreator();

    public NinePatchInfo() {
    }

    NinePatchInfo(Parcel in) {
        super(in);
    }
}
