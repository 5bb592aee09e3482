/*
 * Adds no fields and reuses the parent's six-string layout, while its own CREATOR rebuilds parcels
 * that were written under this class's name.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app installed on the secure element.
 * Parcelled field by field in declaration order.
 */
public class SeAppDetail extends com.unionpay.tsmservice.data.SeAppDetail {
    public static final Parcelable.Creator<SeAppDetail> CREATOR = new SeAppDetailCreator();

    public SeAppDetail() {
    }

    SeAppDetail(Parcel in) {
        super(in);
    }
}
