/*
 * Restores SeAppDetail from a Parcel for Android's Creator contract, routing both interface
 * methods through the typed helpers readItem and makeArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator
{
    public final SeAppDetail readItem( final Parcel parcel )
    {
        return new SeAppDetail( parcel );
    }

    public final SeAppDetail[] makeArray( final int number )
    {
        return new SeAppDetail[ number ];
    }

    @Override
    public final Object createFromParcel( final Parcel parcel )
    {
        return this.readItem( parcel );
    }

    @Override
    public final Object[] newArray( final int n )
    {
        // The array is created as SeAppDetail[], though the raw interface declares Object[].
        return this.makeArray( n );
    }
}
