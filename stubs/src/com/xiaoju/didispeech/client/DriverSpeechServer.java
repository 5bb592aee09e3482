package com.xiaoju.didispeech.client;

import android.content.Context;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the speech server client, which streams recorded PCM to the recognition service.
 * It takes the bytes and keeps them in memory.
 */
public class DriverSpeechServer {
    private static DriverSpeechServer sInstance;

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private DriverSpeechServer() {
    }

    public static synchronized DriverSpeechServer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DriverSpeechServer();
        }
        return sInstance;
    }

    public synchronized void sendPcmData(byte[] data, int length) {
        received.write(data, 0, length);
    }

    /** The PCM sent so far. */
    public synchronized byte[] getReceivedPcm() {
        return received.toByteArray();
    }
}
