/*
 * Renders a view that is not attached to any layout into an ARGB_8888 bitmap by measuring, laying
 * out and drawing it in one pass.
 */
package com.didi.sdk.foundation.map.xmaprouter.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtils {

    /**
     * Draws the view at its natural size into a new bitmap; a view with no size gives a 1x1
     * bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        // UNSPECIFIED with size 0 sets no parent limit, so the view measures to whatever its
        // content asks for.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // createBitmap rejects a zero width or height, hence the floor of 1. An empty view
        // measured at 0x0 becomes a 1x1 bitmap.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
