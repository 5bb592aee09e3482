/*
 * Produces a new bitmap of the requested size by drawing the source through a scaling Matrix onto
 * a fresh canvas.
 */
package com.didi.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

public class BitmapUtils {

    /**
     * Scales src to width x height. CENTER_CROP keeps the aspect ratio, fills the target and cuts
     * off what overflows; any other scale type stretches. With recycleSource the source bitmap is
     * recycled once copied.
     */
    public static Bitmap scale(Bitmap src, float width, float height, ImageView.ScaleType scaleType, boolean recycleSource) {
        // Rounded and floored at 1 px because createBitmap rejects zero sizes; for example, 0.4
        // rounds to 0 and becomes 1.
        int targetWidth = Math.max(1, Math.round(width));
        int targetHeight = Math.max(1, Math.round(height));
        float scaleX = targetWidth / (float) src.getWidth();
        float scaleY = targetHeight / (float) src.getHeight();
        Matrix matrix = new Matrix();
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // The larger factor makes the image cover both sides. For example, 200x100 into
            // 100x100 gives factors 0.5 and 1.0, so it is drawn at 200x100 and shifted (100 - 200)
            // / 2 = -50 px horizontally to centre the crop.
            float scale = Math.max(scaleX, scaleY);
            matrix.setScale(scale, scale);
            matrix.postTranslate((targetWidth - src.getWidth() * scale) / 2f, (targetHeight - src.getHeight() * scale) / 2f);
        } else {
            matrix.setScale(scaleX, scaleY);
        }
        // Keeps the source's pixel config; a bitmap that reports no config falls back to
        // ARGB_8888.
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG turns on bilinear filtering, so scaled pixels are smoothed rather
        // than sampled.
        new Canvas(result).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Recycled only after drawing, because the copy is made from its pixels.
        if (recycleSource) {
            src.recycle();
        }
        return result;
    }
}
