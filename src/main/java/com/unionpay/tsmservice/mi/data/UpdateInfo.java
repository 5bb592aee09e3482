/*
 * Adds no fields and shares the parent's four-string layout, and its own CREATOR handles parcels
 * written under this class's name.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An available update of the TSM client.
 * Parcelled field by field in declaration order.
 */
public class UpdateInfo extends com.unionpay.tsmservice.data.UpdateInfo {
    public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

    public UpdateInfo() {
    }

    UpdateInfo(Parcel in) {
        super(in);
    }
}
