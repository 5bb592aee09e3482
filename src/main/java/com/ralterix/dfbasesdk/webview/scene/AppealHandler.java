/*
 * Scene handler that reacts only to submitAppeal. It turns the page's params into a URL-encoded
 * query and sends it on a new thread, as a GET query or as a POST form body. It then posts the
 * resulting status code on EventBus2 for the SDK's subscribers. The url and method are fixed per
 * instance. handleEvent returns at once, so the result always arrives later and on the worker
 * thread.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.utils.EventBus2;
import com.ralterix.dfbasesdk.utils.Logger;
import com.ralterix.dfbasesdk.webview.ParamsBuilder;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * 申诉场景: sends the appeal the H5 page submits to the scene's url, then posts the server's
 * answer as a ParamsBuilder result with "code" (the HTTP status, or -1 when the request failed).
 */
public class AppealHandler implements SceneHandler {
    public static final String EVENT_SUBMIT_APPEAL = "submitAppeal";
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    private final String url;
    private final int method;

    public AppealHandler(String url, int method) {
        this.url = url;
        this.method = method;
    }

    @Override
    public boolean handleEvent(String event, JSONObject params) {
        // Any other event returns false and is left unhandled here.
        if (!EVENT_SUBMIT_APPEAL.equals(event)) {
            return false;
        }
        // The params are read on the caller's thread, before the worker starts; null params give
        // an empty body.
        final String body = params == null ? "" : toQuery(params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus2.post(new ParamsBuilder(EVENT_SUBMIT_APPEAL).put("code", send(body)).build());
            }
        }, "scene_appeal").start();
        return true;
    }

    private int send(String body) {
        HttpURLConnection conn = null;
        try {
            // GET appends the query with ? or &, depending on whether url already has one. For
            // example, a.com/x?y=1 with k=v gives a.com/x?y=1&k=v, and an empty body leaves url as
            // it is.
            String target = method == METHOD_GET && !body.isEmpty()
                    ? url + (url.contains("?") ? "&" : "?") + body : url;
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // A method value that is neither constant sends a plain GET with neither a query nor a
            // body.
            if (method == METHOD_POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any HTTP status, 4xx and 5xx included, is returned as it is; only an exception gives
            // -1.
            return conn.getResponseCode();
        } catch (Exception e) {
            Logger.log("appeal failed: " + e);
            return -1;
        } finally {
            if (conn != null) {
                // Runs on success and failure alike, releasing the connection.
                conn.disconnect();
            }
        }
    }

    private static String toQuery(JSONObject params) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are encoded separately, so an & or = inside a value cannot split the
            // pair.
            sb.append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                    .append('=')
                    .append(URLEncoder.encode(params.optString(key), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    @Override
    public void onFinish() {
        Logger.log("appeal scene finished");
    }
}
