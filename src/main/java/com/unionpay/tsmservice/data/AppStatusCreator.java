/*
 * Parcelable.Creator for AppStatus. createFromParcel and newArray delegate to readItem and
 * makeArray, which do the typed work.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator
{
    public final AppStatus readItem( final Parcel parcel )
    {
        return new AppStatus( parcel );
    }

    public final AppStatus[] makeArray( final int number )
    {
        // Returns an array of nulls of the requested length for the platform to fill.
        return new AppStatus[ number ];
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
