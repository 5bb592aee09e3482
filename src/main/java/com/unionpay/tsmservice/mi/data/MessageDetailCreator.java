/*
 * Serves as the Parcelable.Creator for MessageDetail. createFromParcel passes the Parcel through
 * createDetail to the MessageDetail(Parcel) constructor. newArray allocates an array of the
 * requested size whose slots all start null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator<MessageDetail> {

    @Override
    public MessageDetail createFromParcel(Parcel source) {
        return createDetail(source);
    }

    @Override
    public MessageDetail[] newArray(int size) {
        return createDetailArray(size);
    }

    public MessageDetail createDetail(Parcel source) {
        return new MessageDetail(source);
    }

    public MessageDetail[] createDetailArray(int size) {
        return new MessageDetail[size];
    }
}
