/*
 * read passes over the top-level chunks once, in file order, filling the inherited width, height,
 * loopCount and frames, and it checks each chunk's size against the RIFF end before reading its
 * payload. An animated frame keeps the ANMF payload after its 16 header bytes, which is the
 * frame's own chunks, while a still frame keeps its ALPH and image chunks with their headers.
 * Either way Frame.data starts with a chunk header, and decodeFrame and hasAlpha rely on that.
 */
package com.zenvinia.bucket.webp.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvinia.bucket.animation.decode.FrameSeqDecoder;
import com.zenvinia.bucket.animation.io.ByteReader;
import com.zenvinia.bucket.animation.loader.Loader;
import com.zenvinia.bucket.webp.io.LittleEndianReader;
import com.zenvinia.bucket.webp.io.LittleEndianWriter;

import java.io.IOException;

/**
 * Parses a WebP file's RIFF chunks: VP8X (canvas size), ANIM (loop count) and ANMF (one frame
 * each: offset, size, duration, blend/dispose flags and its image chunks). A still WebP is one
 * frame of its ALPH and VP8/VP8L chunks. A frame is turned into pixels by wrapping its image
 * chunks as a still WebP for BitmapFactory.
 */
public class WebpFrameDecoder extends FrameSeqDecoder {
    private static final int VP8X_ALPHA = 0x10;

    public WebpFrameDecoder(Loader loader, FrameSeqDecoder.Listener listener) {
        super(loader, listener);
    }

    @Override
    protected void read(ByteReader source) throws IOException {
        LittleEndianReader reader = new LittleEndianReader(source);
        if (!reader.matchesFourCC("RIFF")) {
            throw new IOException("not a RIFF file");
        }
        // The RIFF size counts everything after the size field, so the file ends at size + 8 from
        // its start; a size of 1000 gives a riffEnd of 1008.
        int riffEnd = reader.readInt() + 8;
        if (!reader.matchesFourCC("WEBP")) {
            throw new IOException("not a WebP file");
        }
        boolean extended = false;
        LittleEndianWriter still = new LittleEndianWriter();
        while (reader.position() < riffEnd) {
            byte[] fourCC = new byte[4];
            reader.read(fourCC, 0, 4);
            String tag = new String(fourCC, "US-ASCII");
            int size = reader.readInt();
            // A negative size, or one that would run past riffEnd, stops the parse before any
            // buffer of that size is allocated.
            if (size < 0 || reader.position() + size > riffEnd) {
                throw new IOException("chunk " + tag + " runs past the file");
            }
            // RIFF pads odd-sized chunks to an even length, so a size of 7 takes 8 bytes and the
            // next chunk starts after the pad.
            int padded = size + (size & 1);
            // The minimum sizes keep each branch's fixed fields inside the chunk, so padded minus
            // the bytes read never goes negative; shorter chunks fall to the final skip.
            if ("VP8X".equals(tag) && size >= 10) {
                extended = true;
                reader.skip(4);
                width = reader.readIncrementedInt24();
                height = reader.readIncrementedInt24();
                reader.skip(padded - 10);
            } else if ("ANIM".equals(tag) && size >= 6) {
                reader.skip(4);
                loopCount = reader.readUnsignedShort();
                reader.skip(padded - 6);
            } else if ("ANMF".equals(tag) && size >= 16) {
                if (!extended) {
                    throw new IOException("ANMF without VP8X");
                }
                Frame frame = new Frame();
                // Offsets are stored halved, so a stored 5 places the frame at pixel 10.
                frame.x = reader.readUnsignedInt24() * 2;
                frame.y = reader.readUnsignedInt24() * 2;
                frame.width = reader.readIncrementedInt24();
                frame.height = reader.readIncrementedInt24();
                frame.duration = reader.readUnsignedInt24();
                byte[] flags = new byte[1];
                reader.read(flags, 0, 1);
                // Bit 0 disposes the frame area to background after display; bit 1 set means do
                // not blend, so blend is true when that bit is clear.
                frame.dispose = (flags[0] & 0x01) != 0;
                frame.blend = (flags[0] & 0x02) == 0;
                frame.data = new byte[padded - 16];
                reader.read(frame.data, 0, frame.data.length);
                frames.add(frame);
            } else if (("ALPH".equals(tag) || "VP8 ".equals(tag) || "VP8L".equals(tag)) && frames.isEmpty()) {
                still.writeFourCC(tag);
                still.writeInt(size);
                byte[] data = new byte[padded];
                reader.read(data, 0, padded);
                still.putBytes(data);
                if ("ALPH".equals(tag)) {
                    continue;
                }
                if (!extended && "VP8L".equals(tag)) {
                    // A simple file has no VP8X: the size is in the bitstream's header.
                    int bits = (data[1] & 0xff) | (data[2] & 0xff) << 8 | (data[3] & 0xff) << 16 | (data[4] & 0xff) << 24;
                    // After the signature byte, the low 14 bits hold width minus one and the next
                    // 14 bits hold height minus one; a low field of 99 gives a width of 100.
                    width = (bits & 0x3fff) + 1;
                    height = (bits >>> 14 & 0x3fff) + 1;
                } else if (!extended) {
                    // In a VP8 frame header, bytes 6 to 9 hold width and height as little-endian
                    // 14-bit values, and the 0x3f mask drops the two scale bits above each.
                    width = (data[7] & 0x3f) << 8 | (data[6] & 0xff);
                    height = (data[9] & 0x3f) << 8 | (data[8] & 0xff);
                }
                Frame frame = new Frame();
                frame.width = width;
                frame.height = height;
                frame.data = still.toByteArray();
                frames.add(frame);
            } else {
                reader.skip(padded);
            }
        }
    }

    @Override
    public Bitmap decodeFrame(int index) {
        Frame frame = getFrames().get(index);
        LittleEndianWriter writer = new LittleEndianWriter();
        writer.writeFourCC("RIFF");
        // 4 bytes for WEBP and 18 for the VP8X chunk (8-byte header plus 10-byte payload), then
        // the frame chunks, so 500 bytes of data give 522.
        writer.writeInt(4 + 18 + frame.data.length);
        writer.writeFourCC("WEBP");
        writer.writeFourCC("VP8X");
        writer.writeInt(10);
        writer.writeInt(hasAlpha(frame.data) ? VP8X_ALPHA : 0);
        writer.writeDecrementedInt24(frame.width);
        writer.writeDecrementedInt24(frame.height);
        writer.putBytes(frame.data);
        byte[] file = writer.toByteArray();
        // BitmapFactory returns null when the bytes cannot be decoded.
        return BitmapFactory.decodeByteArray(file, 0, file.length);
    }

    private static boolean hasAlpha(byte[] chunks) {
        return chunks.length >= 4 && chunks[0] == 'A' && chunks[1] == 'L' && chunks[2] == 'P' && chunks[3] == 'H';
    }
}
