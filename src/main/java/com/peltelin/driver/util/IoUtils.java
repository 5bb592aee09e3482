/*
 * Static helpers that read a whole InputStream or Reader into memory, copy one stream into
 * another, drain a stream, and close resources. The "AndClose" variants call the plain readers and
 * close the source in a finally block, so the source is closed even when reading throws. Reading
 * and copying all loop until read returns -1.
 */
package com.peltelin.driver.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;

public abstract class IoUtils {


    /**
     * The class is abstract and its constructor is private, so it cannot be instantiated.
     */
    private IoUtils() {
    }

    public static byte[] readBytesAndClose(InputStream stream) throws IOException {
        try {
            return readBytes(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * The 1024-byte buffer only sets the chunk size, not a limit: the result grows to hold the
     * whole stream.
     */
    public static byte[] readBytes(InputStream stream) throws IOException {
        int count;
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while ((count = stream.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }

    public static String readText(Reader reader) throws IOException {
        int count;
        char[] buffer = new char[1024];
        StringWriter output = new StringWriter();
        while ((count = reader.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        return output.toString();
    }

    public static String readTextAndClose(Reader reader) throws IOException {
        try {
            return readText(reader);
        } finally {
            reader.close();
        }
    }

    /**
     * skip may stop early, so each pass reads one byte to confirm end of stream; if that byte is
     * not -1, it is discarded and skipping repeats.
     */
    public static void drain(InputStream stream) throws IOException {
        do {
            stream.skip(Long.MAX_VALUE);
        } while (stream.read() != -1);
    }

    public static int copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int total = 0;
        while (true) {
            // c is the number of bytes actually read, so only that many are written and counted.
            int c = in.read(buffer);
            if (c == -1) {
                break;
            }
            total += c;
            out.write(buffer, 0, c);
        }
        return total;
    }

    /**
     * Does nothing for null, and any IOException thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
