/*
 * Robolectric tests for WebpAnimation and its FrameSeqDecoder. A hand-built animated WebP is
 * decoded after start and then played by idling the paused main looper. Three 1x1 stills are
 * compared with the platform's own decode. Damaged files must decode to no frames at all. Every
 * input is written to a temp file because WebpAnimation is built from a path. The container is
 * assembled with LittleEndianWriter because RIFF sizes and WebP fields are little-endian.
 */
package com.zenvinia.bucket.webp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.zenvinia.bucket.animation.decode.FrameSeqDecoder;
import com.zenvinia.bucket.webp.io.LittleEndianWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebpAnimationTest {

    /** An animated WebP: 4x3 canvas, played once, frames 4x3 for 100 ms and 2x2 at (2,0) for 250 ms. */
    private static byte[] animatedWebp() {
        LittleEndianWriter body = new LittleEndianWriter();
        body.writeFourCC("WEBP");
        body.writeFourCC("VP8X");
        // The VP8X payload is 10 bytes: 4 bytes of flags with only the animation bit set, then two
        // 24-bit fields. WebP stores the canvas width and height as the value minus one.
        body.writeInt(10);
        body.writeInt(0x02);
        body.writeDecrementedInt24(4);
        body.writeDecrementedInt24(3);
        body.writeFourCC("ANIM");
        // The ANIM payload is 6 bytes: a 4-byte background color, then a 2-byte loop count. A
        // count of 1 plays once, which is the getLoopCount the test expects.
        body.writeInt(6);
        body.writeInt(0xffffffff);
        body.writeShort(1);
        frame(body, 0, 0, 4, 3, 100);
        frame(body, 2, 0, 2, 2, 250);
        byte[] chunks = body.toByteArray();
        LittleEndianWriter file = new LittleEndianWriter();
        file.writeFourCC("RIFF");
        // The RIFF size counts everything after the size field, starting at "WEBP". That is why
        // the chunks are built in a separate writer first.
        file.writeInt(chunks.length);
        file.putBytes(chunks);
        return file.toByteArray();
    }

    private static void frame(LittleEndianWriter writer, int x, int y, int width, int height, int duration) {
        writer.writeFourCC("ANMF");
        // The ANMF payload is a 16-byte frame header (four 24-bit position and size fields, a
        // 24-bit duration and a flags byte) plus the VP8L chunk: 8 bytes of header and 6 bytes of
        // data, for 30 in all.
        writer.writeInt(16 + 8 + 6);
        // WebP stores the frame offsets halved. The second frame's x of 2 is written as 1, and the
        // decoder is expected to give 2 back.
        writer.writeInt24(x / 2);
        writer.writeInt24(y / 2);
        writer.writeDecrementedInt24(width);
        writer.writeDecrementedInt24(height);
        writer.writeInt24(duration);
        writer.putByte((byte) 0);
        writer.writeFourCC("VP8L");
        // The chunk size says 5, but six bytes follow. The zero at the end pads the chunk to an
        // even length, as RIFF requires, and the ANMF size above counts that padded 6.
        writer.writeInt(5);
        writer.putBytes(new byte[] {0x2f, 1, 2, 3, 4, 0});
    }

    private static File write(byte[] bytes) throws Exception {
        File file = File.createTempFile("anim", ".webp");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void animatedWebpPlaysItsFramesForTheirDurations() throws Exception {
        WebpAnimation animation = WebpAnimation.fromFile(write(animatedWebp()).getPath());
        animation.start();
        FrameSeqDecoder decoder = animation.getDecoder();
        // start is expected to decode off the test thread. The loop waits up to 100 × 20 ms, 2 s
        // in all, for frames before asserting.
        for (int i = 0; i < 100 && decoder.getFrames().isEmpty(); i++) {
            Thread.sleep(20);
        }
        List<FrameSeqDecoder.Frame> frames = decoder.getFrames();
        assertEquals(2, frames.size());
        assertEquals(4, decoder.getWidth());
        assertEquals(3, decoder.getHeight());
        assertEquals(1, decoder.getLoopCount());
        assertEquals(2, frames.get(1).x);
        assertEquals(2, frames.get(1).width);
        assertEquals(250, frames.get(1).duration);

        // The main looper is paused under Robolectric, so scheduled frame changes only run when it
        // is idled. Idling shows frame 0, 100 ms more reaches frame 1, and its 250 ms end the
        // single loop.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, animation.getFrameIndex());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, animation.getFrameIndex());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(animation.isRunning());
    }

    /**
     * Native graphics mode makes BitmapFactory really decode the bytes. That lets the decoder's
     * alpha and first pixel be compared with the platform's result for each still.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stillWebpIsOneFrameWithItsSizeAndAlpha() throws Exception {
        // 1x1 stills: lossless (VP8L), lossy (VP8 ), lossy with transparency (VP8X, ALPH, VP8 ).
        String[] stills = {
                "UklGRhoAAABXRUJQVlA4TA0AAAAvAAAAEAcQERGIiP4HAA==",
                "UklGRiIAAABXRUJQVlA4IBYAAAAwAQCdASoBAAEADsD+JaQAA3AAAAAA",
                "UklGRkoAAABXRUJQVlA4WAoAAAAQAAAAAAAAAAAAQUxQSAwAAAARBxAR/Q9ERP8DAABWUDggGAAAABQBAJ0BKgEAAQAAAP4AAA3AAP7mtQAAAA=="};
        for (String still : stills) {
            byte[] bytes = Base64.getDecoder().decode(still);
            FrameSeqDecoder decoder = WebpAnimation.fromFile(write(bytes).getPath()).getDecoder();
            // decode is called directly here, without start, and must return true for a
            // well-formed file.
            assertTrue(decoder.decode());
            assertEquals(1, decoder.getFrames().size());
            assertEquals(1, decoder.getWidth());
            assertEquals(1, decoder.getHeight());
            Bitmap expected = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap frame = decoder.decodeFrame(0);
            assertEquals(expected.hasAlpha(), frame.hasAlpha());
            assertEquals(expected.getPixel(0, 0), frame.getPixel(0, 0));
        }
    }

    @Test
    public void malformedWebpGivesNoFrames() throws Exception {
        byte[] whole = animatedWebp();
        // The last frame chunk is 8 + 30 = 38 bytes, so cutting 20 bytes ends the file inside it
        // while the RIFF size still counts it. Changing index 3 spoils the "RIFF" tag.
        byte[] truncated = Arrays.copyOf(whole, whole.length - 20);
        byte[] notRiff = whole.clone();
        notRiff[3] = 'X';
        for (byte[] bytes : Arrays.asList(truncated, notRiff)) {
            FrameSeqDecoder decoder = WebpAnimation.fromFile(write(bytes).getPath()).getDecoder();
            // Both inputs must be rejected outright. Even the truncated file, whose first frame is
            // intact, must leave no frames behind.
            assertFalse(decoder.decode());
            assertTrue(decoder.getFrames().isEmpty());
        }
    }
}
