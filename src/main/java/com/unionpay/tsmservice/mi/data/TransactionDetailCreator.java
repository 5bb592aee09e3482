/*
 * Serves as the Parcelable.Creator for TransactionDetail. createFromParcel passes the Parcel
 * through createDetail into the TransactionDetail(Parcel) constructor. newArray uses
 * createDetailArray to return an array of null slots of the requested size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator<TransactionDetail> {

    @Override
    public TransactionDetail createFromParcel(Parcel source) {
        return createDetail(source);
    }

    @Override
    public TransactionDetail[] newArray(int size) {
        return createDetailArray(size);
    }

    public TransactionDetail createDetail(Parcel source) {
        return new TransactionDetail(source);
    }

    public TransactionDetail[] createDetailArray(int size) {
        return new TransactionDetail[size];
    }
}
