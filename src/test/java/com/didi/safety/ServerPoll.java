/*
 * Blocking helpers for tests: read a URL's body as text, upload bytes with PUT, and poll a
 * condition while driving pending work between checks.
 */
package com.didi.safety;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Test helpers for the safety SDK's asynchronous work against the server stand-in.
 */
public final class ServerPoll {
    private ServerPoll() {
    }

    public static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream()) {
            // readAllBytes reads to the end of the stream, so the whole body is returned, decoded
            // as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    public static void put(String url, byte[] body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        conn.getOutputStream().write(body);
        // Reading the response code makes the request complete, so the upload is in place when put
        // returns.
        conn.getResponseCode();
        conn.disconnect();
    }

    /** Runs the step until the condition holds, for at most 10 s. */
    public static boolean await(BooleanSupplier condition, Runnable step) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The step runs before each check, so work it drives, such as idling loopers, can make
            // the condition true. A 20 ms sleep paces the loop.
            step.run();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
