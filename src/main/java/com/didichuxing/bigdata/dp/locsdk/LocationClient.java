/*
 * Process-wide singleton that picks the most recent last-known fix across enabled system
 * providers. getInstance stores the application context on each call and getLastKnownLocation
 * reads it, so getInstance must run before the first lookup.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位客户端：最近一次定位取自系统各定位源中最新的一次
 */
public class LocationClient {

    private static final LocationClient INSTANCE = new LocationClient();
    private volatile Context context;

    private LocationClient() {
    }

    /** The client, reading from the given context's application. */
    public static LocationClient getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    /**
     * The newest last-known fix among the system's providers, or null when there is none or the
     * location permission is not granted.
     */
    public DIDILocation getLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        // getProviders(true) lists only enabled providers; with none the loop is skipped and null
        // is returned.
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                return null;
            }
            // Only a strictly later time replaces newest, so on a tie the provider listed first
            // keeps its fix.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest == null ? null : new DIDILocation(newest);
    }
}
