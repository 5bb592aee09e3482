/*
 * Checks that BitmapCompressor.compressToFile writes a JPEG that is scaled down to fit its bound
 * with the aspect ratio kept and turned to portrait when given 90, and that an image which already
 * fits keeps its own size when given 0. Each input is a blank bitmap encoded in memory by jpeg(),
 * and each output is written into a JUnit temporary folder.
 */
package com.didi.safety.shannon.media;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BitmapCompressorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Encodes a blank ARGB_8888 bitmap of the given size as JPEG at quality 90, so only the
     * input's dimensions matter to the tests.
     */
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void downscalesKeepingAspectAndRotates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File out = BitmapCompressor.compressToFile(app, jpeg(2000, 1500), 90, new File(folder.getRoot(), "a.jpg"));

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decoding bounds only reads the output's width and height without building a bitmap.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), bounds);
        // 2000x1500 fits 1080x720 as 960x720, then turns to portrait.
        assertEquals(720, bounds.outWidth);
        assertEquals(960, bounds.outHeight);
        byte[] written = Files.readAllBytes(out.toPath());
        // The first two bytes must be the JPEG start-of-image marker, which shows the output is
        // still a JPEG.
        assertEquals(0xFFD8, ((written[0] & 0xFF) << 8) | (written[1] & 0xFF));
    }

    @Test
    public void smallImageKeepsItsSize() {
        Application app = RuntimeEnvironment.getApplication();
        File out = BitmapCompressor.compressToFile(app, jpeg(640, 480), 0, new File(folder.getRoot(), "b.jpg"));

        Bitmap bitmap = BitmapFactory.decodeFile(out.getPath());
        // 640x480 already fits inside the bound and 0 applies no turn, so both dimensions come
        // back unchanged.
        assertEquals(640, bitmap.getWidth());
        assertEquals(480, bitmap.getHeight());
    }
}
