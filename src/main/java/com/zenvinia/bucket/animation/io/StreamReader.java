/*
 * Forwards read, skip and close to the stream and keeps position as the total of bytes read and
 * skipped, counted from where the stream stood when it was wrapped.
 */
package com.zenvinia.bucket.animation.io;

import java.io.IOException;
import java.io.InputStream;

/** A ByteReader over an InputStream. */
public class StreamReader implements ByteReader {
    private final InputStream in;
    private int position;

    public StreamReader(InputStream in) {
        this.in = in;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        int n = in.read(buffer, offset, len);
        // Only positive counts move the position; -1 at the end and 0 leave it unchanged.
        if (n > 0) {
            position += n;
        }
        return n;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = in.skip(count);
        position += (int) skipped;
        return skipped;
    }

    @Override
    public int position() {
        return position;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
