/*
 * Bytes go in through putByte, putBytes and skip, each of which calls ensure first, and
 * toByteArray returns a copy trimmed to size.
 */
package com.zenvinia.bucket.animation.io;

import java.util.Arrays;

/** Collects bytes in a growing array; skipped bytes stay zero. */
public class ByteWriter {
    private byte[] bytes = new byte[64];
    private int size;

    public void putByte(byte value) {
        ensure(1);
        bytes[size++] = value;
    }

    public void putBytes(byte[] values) {
        ensure(values.length);
        System.arraycopy(values, 0, bytes, size, values.length);
        size += values.length;
    }

    public void skip(int count) {
        ensure(count);
        size += count;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, size);
    }

    private void ensure(int more) {
        if (size + more > bytes.length) {
            // Capacity doubles or jumps to exactly what is needed: at size 60 of 64, ten more
            // bytes give 128, and two hundred more give 260.
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, size + more));
        }
    }
}
