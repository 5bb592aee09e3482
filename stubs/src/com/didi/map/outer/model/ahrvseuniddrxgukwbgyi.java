/*
 * Stand-in for the map renderer SDK (outside engine): the factory of marker icons, under the
 * name its callers use.
 */
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public final class ahrvseuniddrxgukwbgyi {

    private ahrvseuniddrxgukwbgyi() {
    }

    /** An icon drawn from the bitmap. */
    public static BitmapDescriptor ahrvseuniddrykeftgpyc(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
