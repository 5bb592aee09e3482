/*
 * Parcelable.Creator for SeAppListItem. Its interface methods forward to typed helpers: readItem
 * builds an item from the Parcel, and makeArray sizes an array.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator implements Parcelable.Creator
{
    public final SeAppListItem readItem( final Parcel parcel )
    {
        // Every call makes a new SeAppListItem, and nothing is cached between reads.
        return new SeAppListItem( parcel );
    }

    public final SeAppListItem[] makeArray( final int number )
    {
        return new SeAppListItem[ number ];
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
