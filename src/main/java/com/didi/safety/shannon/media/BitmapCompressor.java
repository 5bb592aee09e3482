/*
 * Decodes encoded image bytes and writes them back to a file as a JPEG at quality 75. Images above
 * the pixel limit are first shrunk to fit a 1080x720 box, turned upright for portrait input. Every
 * image is then rotated by the given angle. Any exception makes the method return null instead of
 * outFile. The finally block closes both streams and recycles whichever bitmap is current at that
 * point.
 */
package com.didi.safety.shannon.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didichuxing.dfbasesdk.utils.BitmapRotator;
import com.didichuxing.dfbasesdk.utils.TraceLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    /**
     * The two box sides; their product, 777,600, is also the pixel count above which scaling
     * happens.
     */
    public final static int SHORT_SIDE_PX = 720;
    public final static int LONG_SIDE_PX = 1080;

    /**
     * 对图片进行压缩以及旋转修正
     *
     * @param data     原始 byte 图片
     * @param rotation 旋转参数
     * @param outFile  输出文件
     * @return outFile, or null when the image could not be compressed into it
     */
    public static File compressToFile(Context context, byte[] data, int rotation, File outFile) {
        FileOutputStream fs = null;
        Bitmap inputBmp = null;
        ByteArrayOutputStream bos = null;

        try {
            // Opened before decoding, so outFile is created or truncated even when the later steps
            // fail and null is returned.
            fs = new FileOutputStream(outFile);
            // decodeByteArray returns null for bytes it cannot decode; getWidth then throws, which
            // the catch turns into a null result.
            inputBmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            int w = inputBmp.getWidth();
            int h = inputBmp.getHeight();
            // 图片宽高超过1080* 720 像素
            if (w * h > SHORT_SIDE_PX * LONG_SIDE_PX) {
                int inputNewWidth = LONG_SIDE_PX;
                int inputNewHeight = SHORT_SIDE_PX;
                // Only portrait input swaps the sides; the image is then fitted into that box
                // with its aspect ratio kept, so a square image becomes 720x720.
                if (w < h) {
                    inputNewWidth = SHORT_SIDE_PX;
                    inputNewHeight = LONG_SIDE_PX;
                }
                // Takes the smaller ratio so both sides fit. For example, 1920x1080 is landscape,
                // so the box is 1080x720 and the ratios are 0.5625 and 0.667. That gives 0.5625
                // and an output of 1080x608 after rounding 607.5.
                float scale = Math.min((float) inputNewWidth / w, (float) inputNewHeight / h);
                inputNewWidth = Math.round(w * scale);
                inputNewHeight = Math.round(h * scale);
                Bitmap compressedBitmap = Bitmap.createScaledBitmap(inputBmp, inputNewWidth, inputNewHeight, false);
                TraceLogger.log("create scaled bitmap...");
                // createScaledBitmap can hand back the same instance when the size is unchanged,
                // and recycling it then would destroy the bitmap still in use.
                if (compressedBitmap != null && compressedBitmap != inputBmp) {
                    inputBmp.recycle();
                    inputBmp = compressedBitmap;
                }
            }
            // Rotation runs after scaling, so it works on the smaller bitmap.
            inputBmp = BitmapRotator.rotate(inputBmp, rotation);
            bos = new ByteArrayOutputStream();
            inputBmp.compress(Bitmap.CompressFormat.JPEG, 75, bos);
            fs.write(bos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputBmp != null && !inputBmp.isRecycled()) {
                try {
                    inputBmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return outFile;
    }
}
