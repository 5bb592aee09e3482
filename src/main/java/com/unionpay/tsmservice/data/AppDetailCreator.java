/*
 * Rebuilds AppDetail objects from a Parcel. The untyped Creator callbacks forward to typed
 * helpers, which call AppDetail's Parcel constructor or allocate arrays.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator
{
    public final AppDetail readItem( final Parcel parcel )
    {
        return new AppDetail( parcel );
    }

    public final AppDetail[] makeArray( final int number )
    {
        // Slots start null, and a negative number throws NegativeArraySizeException.
        return new AppDetail[ number ];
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
