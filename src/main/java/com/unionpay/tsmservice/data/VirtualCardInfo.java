/*
 * Five strings, cardNumber first and expirationDate last, are written and read in one order.
 * balance is parcelled as text like the rest, so it comes back exactly as given, and a null field
 * stays null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A virtual card held on the device.
 * Parcelled field by field in declaration order.
 */
public class VirtualCardInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new VirtualCardInfoCreator();

    public String cardNumber;
    public String cardType;
    public String issuerName;
    public String balance;
    public String expirationDate;

    public VirtualCardInfo() {
    }

    VirtualCardInfo(Parcel in) {
        cardNumber = in.readString();
        cardType = in.readString();
        issuerName = in.readString();
        balance = in.readString();
        expirationDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cardNumber);
        out.writeString(cardType);
        out.writeString(issuerName);
        out.writeString(balance);
        out.writeString(expirationDate);
    }
}
