package com.didichuxing.omega.sdk.common.record;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.Omega;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Omega analytics SDK's event record: an event id with its attributes.
 */
public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAttrs() {
        return Collections.unmodifiableMap(attrs);
    }

    public void putAllAttrs(Map<String, ?> values) {
        if (values != null) {
            attrs.putAll(values);
        }
    }

    /** Adds the current network type (WIFI, MOBILE, OTHER or NONE) as "net_type". */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        String netType = "NONE";
        Application app = Omega.application();
        if (app != null) {
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                netType = info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI"
                        : info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "OTHER";
            }
        }
        attrs.put("net_type", netType);
    }

    @Override
    public String toString() {
        return eventId + " " + attrs;
    }
}
