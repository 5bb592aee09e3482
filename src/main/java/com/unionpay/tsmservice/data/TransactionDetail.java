/*
 * amount is the only long among five strings and sits third in both writeToParcel and the Parcel
 * constructor; moving it on one side alone misreads it and every field after it. The protected
 * constructor is reused by the mi.data subclass.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card transaction.
 * Parcelled field by field in declaration order.
 */
public class TransactionDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    public String orderId;
    public String merchantName;
    public long amount;
    public String currency;
    public String transactionDate;
    public String type;

    public TransactionDetail() {
    }

    protected TransactionDetail(Parcel in) {
        orderId = in.readString();
        merchantName = in.readString();
        amount = in.readLong();
        currency = in.readString();
        transactionDate = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(orderId);
        out.writeString(merchantName);
        out.writeLong(amount);
        out.writeString(currency);
        out.writeString(transactionDate);
        out.writeString(type);
    }
}
