/*
 * Recreates TransactionDetail objects during unparcelling. createFromParcel passes straight
 * through to readItem, which calls the Parcel constructor, and newArray passes through to
 * makeArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator
{
    public final TransactionDetail readItem( final Parcel parcel )
    {
        return new TransactionDetail( parcel );
    }

    public final TransactionDetail[] makeArray( final int number )
    {
        // Elements stay null until the caller fills them, and a negative length throws.
        return new TransactionDetail[ number ];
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
