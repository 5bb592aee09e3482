/*
 * Copies latitude and longitude out of an Android Location when built and keeps only those two
 * values, so later changes to that Location don't reach it.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * 定位结果
 */
public class DIDILocation {

    private final double latitude;
    private final double longitude;

    public DIDILocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
