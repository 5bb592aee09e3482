/*
 * StreamReader implements this over a stream, and FilterByteReader wraps it so that short reads
 * and skips become exact counts.
 */
package com.zenvinia.bucket.animation.io;

import java.io.Closeable;
import java.io.IOException;

/** A source of bytes read forward, knowing its position. */
public interface ByteReader extends Closeable {
    /** Reads up to len bytes; -1 at the end. */
    int read(byte[] buffer, int offset, int len) throws IOException;

    long skip(long count) throws IOException;

    int position();
}
