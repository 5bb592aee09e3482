/*
 * Unparcels VirtualCardInfo values. The platform calls createFromParcel and newArray, which
 * forward to readItem and makeArray for the actual construction and allocation.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator
{
    public final VirtualCardInfo readItem( final Parcel parcel )
    {
        return new VirtualCardInfo( parcel );
    }

    public final VirtualCardInfo[] makeArray( final int number )
    {
        // Array slots start null, zero gives an empty array, and negative values throw
        // NegativeArraySizeException.
        return new VirtualCardInfo[ number ];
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
