/*
 * Reads little-endian integers and four-character codes from a wrapped ByteReader. Every read
 * fills a small scratch array that is kept per thread, so reads do not allocate. The next read on
 * the same thread overwrites that array, which is harmless because each method turns the bytes
 * into an int before returning.
 */
package com.zenvinia.bucket.webp.io;

import android.text.TextUtils;

import com.zenvinia.bucket.animation.io.ByteReader;
import com.zenvinia.bucket.animation.io.FilterByteReader;

import java.io.IOException;

public class LittleEndianReader extends FilterByteReader {

    private static ThreadLocal<byte[]> bufferCache = new ThreadLocal<>();

    /**
     * Creates the 4-byte array lazily, once per thread, and returns that same array on every later
     * call from that thread.
     */
    protected static byte[] obtainBuffer() {
        byte[] bytes = bufferCache.get();
        if (bytes == null) {
            bytes = new byte[4];
            bufferCache.set(bytes);
        }
        return bytes;
    }

    public LittleEndianReader(ByteReader reader) {
        super(reader);
    }

    public int readUnsignedShort() throws IOException {
        byte[] bytes = obtainBuffer();
        read(bytes, 0, 2);
        // Low byte first: bytes 0x34 then 0x12 give 0x1234. The masks remove the sign extension
        // that comes from promoting a byte to int.
        return ((bytes[0] & 0xff) | (0xff00 & (bytes[1] << 8)));
    }

    public int readUnsignedInt24() throws IOException {
        byte[] bytes = obtainBuffer();
        read(bytes, 0, 3);
        return (bytes[0] & 0xff) |
                (0xff00 & (bytes[1] << 8)) |
                (0xff0000 & (bytes[2] << 16));
    }

    public int readInt() throws IOException {
        byte[] bytes = obtainBuffer();
        read(bytes, 0, 4);
        // The top mask keeps bit 31, so stored values of 0x80000000 and above come back negative.
        return (bytes[0] & 0xff) |
                (0xff00 & (bytes[1] << 8)) |
                (0xff0000 & (bytes[2] << 16)) |
                (0xff000000 & (bytes[3] << 24));
    }

    public int readLittleEndianInt() throws IOException {
        byte[] bytes = obtainBuffer();
        read(bytes, 0, 4);
        return (bytes[0] & 0xff) |
                (0xff00 & (bytes[1] << 8)) |
                (0xff0000 & (bytes[2] << 16)) |
                (0xff000000 & (bytes[3] << 24));
    }

    public int readIncrementedInt24() throws IOException {
        // Adds one to the stored value, e.g. a stored 0 reads as 1; this reverses
        // writeDecrementedInt24.
        return readUnsignedInt24() + 1;
    }

    public boolean matchesFourCC(String value) throws IOException {
        // A null, empty or wrong-length value returns false without reading. Otherwise all four
        // bytes are consumed even on a mismatch, and byte i is compared with char i, e.g. "ABCD"
        // matches bytes 0x41 0x42 0x43 0x44 in stream order.
        if (!TextUtils.isEmpty(value) && value.length() == 4) {
            int intValue = readLittleEndianInt();
            for (int i = 0; i < 4; i++) {
                if (((intValue >> (8 * i)) & 0xFF) != value.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
