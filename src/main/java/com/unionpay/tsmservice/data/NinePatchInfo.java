/*
 * The bitmap travels as a nested Parcelable and the chunk as a length-prefixed byte array;
 * createByteArray gives back null for a chunk that was written as null. The protected constructor
 * lets the mi.data subclass reuse this reading order.
 */
package com.unionpay.tsmservice.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch image: its bitmap and the nine-patch chunk.
 * Parcelled field by field in declaration order.
 */
public class NinePatchInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    public Bitmap bitmap;
    public byte[] chunk;

    public NinePatchInfo() {
    }

    protected NinePatchInfo(Parcel in) {
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        chunk = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(bitmap, flags);
        out.writeByteArray(chunk);
    }
}
