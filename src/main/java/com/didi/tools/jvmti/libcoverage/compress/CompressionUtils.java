/*
 * Compresses and inflates byte arrays with the zlib deflate format, and turns a HashSet of strings
 * into Java-serialized bytes, either raw or as Base64 text. Each method builds its own in-memory
 * streams, so no state is shared and the calls can be made in any order.
 */
package com.didi.tools.jvmti.libcoverage.compress;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CompressionUtils {
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream);
        deflaterOutputStream.write(data);
        // Closing finishes the deflater and writes its remaining data and trailer into the buffer;
        // reading the bytes before this would return truncated output.
        deflaterOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        InflaterInputStream inflaterInputStream = new InflaterInputStream(byteArrayInputStream);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        // Copies each chunk of inflated data, up to 4096 bytes at a time, until read returns -1 at
        // the end of the stream. Input that is not valid zlib data fails with an IOException.
        while ((length = inflaterInputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, length);
        }
        inflaterInputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] serializeSet(HashSet<String> coverageSet) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(coverageSet);
        // Flush pushes the stream's buffered block data into the byte array before it is read. The
        // stream is left open.
        objectOutputStream.flush();
        return byteArrayOutputStream.toByteArray();
    }

    public static String serializeSetToBase64(HashSet<String> coverageSet) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(coverageSet);
        objectOutputStream.flush();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }
}
