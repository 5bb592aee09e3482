/*
 * Creator used to unparcel NinePatchInfo. Each callback defers to a typed helper: one constructs
 * from the Parcel, the other allocates an empty array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator
{
    public final NinePatchInfo readItem( final Parcel parcel )
    {
        return new NinePatchInfo( parcel );
    }

    public final NinePatchInfo[] makeArray( final int number )
    {
        // Zero gives an empty array, and negative sizes throw NegativeArraySizeException.
        return new NinePatchInfo[ number ];
    }

    @Override
    public final Object createFromParcel( final Parcel parcel )
    {
        return this.readItem( parcel );
    }

    @Override
    public final Object[] newArray( final int n )
    {
        return this.makeArray( n );
    }
}
