/*
 * Writes integers low byte first and four-character codes through putByte, in the same layouts
 * that LittleEndianReader reads back.
 */
package com.zenvinia.bucket.webp.io;

import android.text.TextUtils;

import com.zenvinia.bucket.animation.io.ByteWriter;

public class LittleEndianWriter extends ByteWriter {

    public void writeShort(int value) {
        putByte((byte) (0xff & value));
        putByte((byte) (0xff & (value >> 8)));
    }

    /**
     * Only the low 24 bits are written, so 0x1234567 goes out as 67 45 23 and the top bits are
     * dropped.
     */
    public void writeInt24(int value) {
        putByte((byte) (0xff & value));
        putByte((byte) (0xff & (value >> 8)));
        putByte((byte) (0xff & (value >> 16)));
    }

    public void writeInt(int value) {
        putByte((byte) (0xff & value));
        putByte((byte) (0xff & (value >> 8)));
        putByte((byte) (0xff & (value >> 16)));
        putByte((byte) (0xff & (value >> 24)));
    }

    /**
     * Stores the value minus one, so 1 is written as 0 and read back as 1 by readIncrementedInt24.
     */
    public void writeDecrementedInt24(int value) {
        writeInt24(value - 1);
    }

    public void writeFourCC(String value) {
        if (!TextUtils.isEmpty(value) && value.length() == 4) {
            // Each char is cut to its low 8 bits, so only single-byte characters round-trip.
            putByte((byte) (0xff & value.charAt(0)));
            putByte((byte) (0xff & value.charAt(1)));
            putByte((byte) (0xff & value.charAt(2)));
            putByte((byte) (0xff & value.charAt(3)));
        } else {
            // not a four-character code: leave its four bytes unwritten
            skip(4);
        }
    }

}
