/*
 * The nested SeAppDetail goes first, written with its class name by writeParcelable and found
 * again through SeAppDetail's class loader; status follows as a string. A null appDetail comes
 * back as null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the secure element app list.
 * Parcelled field by field in declaration order.
 */
public class SeAppListItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SeAppListItemCreator();

    public SeAppDetail appDetail;
    public String status;

    public SeAppListItem() {
    }

    SeAppListItem(Parcel in) {
        appDetail = in.readParcelable(SeAppDetail.class.getClassLoader());
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(appDetail, flags);
        out.writeString(status);
    }
}
