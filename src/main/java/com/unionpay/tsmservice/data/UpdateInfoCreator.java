/*
 * Creator for UpdateInfo. Its raw interface methods delegate to typed helpers that construct from
 * a Parcel or allocate arrays.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator
{
    public final UpdateInfo readItem( final Parcel parcel )
    {
        return new UpdateInfo( parcel );
    }

    public final UpdateInfo[] makeArray( final int number )
    {
        return new UpdateInfo[ number ];
    }

    @Override
    public final Object createFromParcel( final Parcel parcel )
    {
        // Returns the UpdateInfo built by readItem, typed as Object for the raw interface.
        return this.readItem( parcel );
    }

    @Override
    public final Object[] newArray( final int n )
    {
        return this.makeArray( n );
    }
}
