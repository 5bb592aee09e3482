/*
 * Turns parcelled data back into MessageDetail instances. The platform's untyped createFromParcel
 * and newArray just call the typed readItem and makeArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator
{
    public final MessageDetail readItem( final Parcel parcel )
    {
        return new MessageDetail( parcel );
    }

    public final MessageDetail[] makeArray( final int number )
    {
        return new MessageDetail[ number ];
    }

    @Override
    public final Object createFromParcel( final Parcel parcel )
    {
        // The typed result is widened to Object to satisfy the raw Creator interface.
        return this.readItem( parcel );
    }

    @Override
    public final Object[] newArray( final int n )
    {
        return this.makeArray( n );
    }
}
