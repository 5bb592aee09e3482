/*
 * Offers two ways to mark a JPEG. processDarkMark hands the bytes to a caller-supplied
 * ImageProcessor and turns its integer return into a DarkMarkResult. applyDarkMark decodes the
 * image, paints the text onto a mutable copy and encodes it again.
 */
package com.didi.safety.onesdk.darkmark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.didi.safety.onesdk.callback.DarkMarkCallback;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * 暗水印: the algorithm's invisible mark (through an ImageProcessor) and a visible text mark.
 */
public class DarkMarkHelper {
    /** Room the algorithm may add to the JPEG. */
    private static final int OUT_MARGIN = 64 * 1024;
    /** Strength of the algorithm's mark. */
    private static final int MARK_STRENGTH = 1;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NOT_PROCESSED = 1;

    public interface ImageProcessor {
        int process(byte[] fileBytes, int fileSize, int darkMarkAlgo, byte[] outBuf, int markStrength);
    }

    /**
     * Runs the algorithm over the JPEG. A positive return is the marked JPEG's size (code 0);
     * 0 means nothing was processed and a negative value is the algorithm's error code, both with
     * no data.
     */
    public static DarkMarkCallback.DarkMarkResult processDarkMark(Context context, int algo, byte[] jpg,
                                                                  ImageProcessor processor) {
        DarkMarkCallback.DarkMarkResult result = new DarkMarkCallback.DarkMarkResult();
        // The output buffer is the input size plus 64 KiB; for example, a 200000-byte JPEG gets a
        // 265536-byte buffer, leaving room for the marked image to grow.
        byte[] out = new byte[jpg.length + OUT_MARGIN];
        int ret = processor.process(jpg, jpg.length, algo, out, MARK_STRENGTH);
        if (ret > 0) {
            // Only the first ret bytes hold the marked JPEG, so the copy trims the unused rest of
            // the buffer.
            result.data = Arrays.copyOf(out, ret);
            result.code = CODE_SUCCESS;
            result.msg = "success";
        } else {
            // Zero is remapped to 1 because 0 already means success; a negative return such as -3
            // passes through unchanged as the code.
            result.code = ret == 0 ? CODE_NOT_PROCESSED : ret;
            result.msg = "darkMark process returned " + ret;
        }
        return result;
    }

    /**
     * Draws the text, half transparent, at the image's lower right and encodes it as JPEG again;
     * an image that cannot be decoded is returned unchanged.
     */
    public static byte[] applyDarkMark(Context context, byte[] jpg, String text) {
        Bitmap decoded = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        if (decoded == null) {
            return jpg;
        }
        // Canvas needs a mutable bitmap, which decodeByteArray may not give, so the image is
        // copied as ARGB_8888 and the decoded one is recycled to free its pixels early.
        Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
        decoded.recycle();
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(128);
        // The text size is a twentieth of the width, at least 12; for example, width 1080 gives
        // 54, so the text ends 27 px from the right and bottom edges.
        paint.setTextSize(Math.max(12f, bitmap.getWidth() / 20f));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, bitmap.getWidth() - paint.getTextSize() / 2, bitmap.getHeight() - paint.getTextSize() / 2, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoding at JPEG quality 90 is lossy, so pixels away from the text may change as
        // well.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
