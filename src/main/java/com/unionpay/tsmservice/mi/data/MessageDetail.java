/*
 * Adds no fields: reading and writing come from the parent, and this class's own CREATOR is the
 * one used when a parcel carries this subclass's class name.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message the TSM service sent to the user.
 * Parcelled field by field in declaration order.
 */
public class MessageDetail extends com.unionpay.tsmservice.data.MessageDetail {
    public static final Parcelable.Creator<MessageDetail> CREATOR = new MessageDetailCreator();

    public MessageDetail() {
    }

    MessageDetail(Parcel in) {
        super(in);
    }
}
