/*
 * Round-trips a set of coverage entries through CompressionUtils. The bytes from serializeSet must
 * come back unchanged after compress then decompress. The string from serializeSetToBase64 must
 * decode, as no-wrap Base64, into Java-serialized data that reads back as an equal set.
 */
package com.didi.tools.jvmti.libcoverage.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CompressionUtilsTest {

    @Test
    public void coverageSetSurvivesSerialisingAndCompression() throws Exception {
        HashSet<String> coverage = new HashSet<>(Arrays.asList("com/a/B#run", "com/a/C#<init>"));
        byte[] bytes = CompressionUtils.serializeSet(coverage);
        assertArrayEquals(bytes, CompressionUtils.decompress(CompressionUtils.compress(bytes)));
        // The string is decoded with NO_WRAP and then read by ObjectInputStream, so the encoded
        // content must be standard Java serialization of the HashSet.
        byte[] fromBase64 = Base64.decode(CompressionUtils.serializeSetToBase64(coverage), Base64.NO_WRAP);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(fromBase64))) {
            assertEquals(coverage, in.readObject());
        }
    }
}
