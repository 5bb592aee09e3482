/*
 * The Parcel constructor is protected so the mi.data subclass can reuse it, and that subclass
 * inherits this same five-string order unchanged. The constructor must match writeToParcel field
 * for field, and null strings come back as null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message the TSM service sent to the user.
 * Parcelled field by field in declaration order.
 */
public class MessageDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    public String msgId;
    public String title;
    public String content;
    public String msgType;
    public String messageDate;

    public MessageDetail() {
    }

    protected MessageDetail(Parcel in) {
        msgId = in.readString();
        title = in.readString();
        content = in.readString();
        msgType = in.readString();
        messageDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(title);
        out.writeString(content);
        out.writeString(msgType);
        out.writeString(messageDate);
    }
}
