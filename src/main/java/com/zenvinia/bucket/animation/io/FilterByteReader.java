/*
 * Loops on the wrapped reader so that callers never see a partial count: read and skip return the
 * full amount or throw EOFException with the position. position and close pass straight through.
 */
package com.zenvinia.bucket.animation.io;

import java.io.EOFException;
import java.io.IOException;

/** Reads through another ByteReader; read and skip take the whole count or throw at the end. */
public class FilterByteReader implements ByteReader {
    protected final ByteReader reader;

    public FilterByteReader(ByteReader reader) {
        this.reader = reader;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        int done = 0;
        while (done < len) {
            int n = reader.read(buffer, offset + done, len - done);
            if (n < 0) {
                throw new EOFException("unexpected end at " + reader.position());
            }
            done += n;
        }
        return done;
    }

    @Override
    public long skip(long count) throws IOException {
        long done = 0;
        while (done < count) {
            long n = reader.skip(count - done);
            // The inner skip may return 0 before the end, so one byte is read to tell the two
            // cases apart; skip(5) on a source that never skips reads five single bytes.
            if (n <= 0) {
                if (reader.read(new byte[1], 0, 1) < 0) {
                    throw new EOFException("unexpected end at " + reader.position());
                }
                n = 1;
            }
            done += n;
        }
        return done;
    }

    @Override
    public int position() {
        return reader.position();
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
