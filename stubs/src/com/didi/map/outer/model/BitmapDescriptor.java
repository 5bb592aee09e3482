/*
 * Stand-in for the map renderer SDK (outside engine): a marker icon made from a bitmap.
 */
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
