/*
 * Queues each upload on one worker thread, so posts run one at a time in call order while upload
 * itself returns at once. The JSON body is built on the caller's thread, so changing the map
 * afterwards does not alter an event already queued. Failures and non-200 answers are only logged,
 * and nothing is retried.
 */
package com.didi.safety.god.http;

import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the safety SDK's events to its event server, one JSON POST each, in order on one worker
 * thread. The host comes from the system property safety.god.host when set.
 */
public class EventUploader {
    private static final String TAG = "EventUploader";
    public static final String HOST_PROPERTY = "safety.god.host";
    private static final String DEFAULT_HOST = "https://safety-god.example";
    static final String PATH = "/safety/god/event";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void upload(Map<String, Object> params) {
        final String body = new JSONObject(params).toString();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                post(body);
            }
        });
    }

    private static void post(String body) {
        HttpURLConnection conn = null;
        try {
            // The host property is read on every post, so setting it later affects all following
            // uploads; PATH is appended as is.
            conn = (HttpURLConnection) new URL(System.getProperty(HOST_PROPERTY, DEFAULT_HOST) + PATH).openConnection();
            // Both timeouts are 10000 ms, which bounds how long a stalled server can hold up the
            // single worker in each phase.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // try-with-resources closes the body stream before getResponseCode is read, which
            // completes the request.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "upload answered " + code);
            }
        } catch (Exception e) {
            Log.w(TAG, "upload failed: " + e);
        } finally {
            // Disconnects after a failure too, so no connection stays open between queued posts.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
