/*
 * Delivers a byte-array result or the error that stopped it.
 */
package com.didi.safety.onesdk.callback;

public interface ByteCallback {
    void onResult(ByteResult result);

    void onError(Throwable err);

    class ByteResult {
        public byte[] data;
    }
}
