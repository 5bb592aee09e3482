/*
 * Adds no fields and inherits the parent's order with amount third; this CREATOR is the one used
 * for parcels written from this subclass.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card transaction.
 * Parcelled field by field in declaration order.
 */
public class TransactionDetail extends com.unionpay.tsmservice.data.TransactionDetail {
    public static final Parcelable.Creator<TransactionDetail> CREATOR = new TransactionDetailCreator();

    public TransactionDetail() {
    }

    TransactionDetail(Parcel in) {
        super(in);
    }
}
