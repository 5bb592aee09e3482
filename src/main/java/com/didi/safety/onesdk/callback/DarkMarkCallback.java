/*
 * Receives the watermark outcome; DarkMarkHelper.processDarkMark fills this result and leaves data
 * null on any non-zero code.
 */
package com.didi.safety.onesdk.callback;

public interface DarkMarkCallback {
    void onResult(DarkMarkResult result);

    /**
     * code 0: data holds the marked JPEG; any other code: data is null or the input, msg says why.
     */
    class DarkMarkResult {
        public byte[] data;
        public String msg;
        public int code;
    }
}
