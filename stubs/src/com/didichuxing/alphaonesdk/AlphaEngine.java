// Stand-in for the on-device ML engine (AlphaOneSDK) and its native libalphaonesdk: the dark-mark
// (invisible watermark) step. It writes the mark into the JPEG as a comment (COM) segment right
// after the start-of-image marker and returns the new size.
package com.didichuxing.alphaonesdk;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class AlphaEngine {
    public static final int ERR_NOT_JPEG = -1;
    public static final int ERR_BUFFER = -2;
    public static final int ERR_RELEASED = -3;

    private volatile boolean loaded;

    public boolean loadModel(Context context) {
        loaded = context != null;
        return loaded;
    }

    public int process(byte[] fileBytes, int fileSize, int algo, byte[] outBuf, int markStrength) {
        if (!loaded) {
            return ERR_RELEASED;
        }
        if (fileBytes == null || fileSize < 4 || fileSize > fileBytes.length
                || (fileBytes[0] & 0xFF) != 0xFF || (fileBytes[1] & 0xFF) != 0xD8) {
            return ERR_NOT_JPEG;
        }
        byte[] mark = ("darkmark algo=" + algo + " h=" + markStrength).getBytes(StandardCharsets.US_ASCII);
        int segment = 4 + mark.length;
        int total = fileSize + segment;
        if (outBuf == null || outBuf.length < total) {
            return ERR_BUFFER;
        }
        outBuf[0] = (byte) 0xFF;
        outBuf[1] = (byte) 0xD8;
        outBuf[2] = (byte) 0xFF;
        outBuf[3] = (byte) 0xFE;
        int length = mark.length + 2;
        outBuf[4] = (byte) (length >> 8);
        outBuf[5] = (byte) length;
        System.arraycopy(mark, 0, outBuf, 6, mark.length);
        System.arraycopy(fileBytes, 2, outBuf, 6 + mark.length, fileSize - 2);
        return total;
    }

    public void release() {
        loaded = false;
    }
}
