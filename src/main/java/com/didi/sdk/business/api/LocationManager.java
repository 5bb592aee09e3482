package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;

/**
 * The driver's current city and position: what the location module last reported through
 * {@link #updateLocation}, else the position from the location SDK's last known fix (0,0 when
 * there is none). The city id is 0 until a report names it.
 */
public class LocationManager {
    public static final LocationManager instance = new LocationManager();

    private volatile double[] reported;
    private volatile int cityId;

    public static LocationManager get() {
        return instance;
    }

    public static LocationManager getInstance() {
        return instance;
    }

    public void updateLocation(double latitude, double longitude, int cityId) {
        reported = new double[]{latitude, longitude};
        this.cityId = cityId;
    }

    /** {latitude, longitude}. */
    private double[] position() {
        // Example: after updateLocation(30.5, 114.3, 17), getLatitude returns 30.5 and getCityId
        // returns 17, with no call to the location client.
        double[] position = reported;
        if (position != null) {
            return position;
        }
        // Before AppProvider.init the context is null, so the client is skipped and the zero array
        // is returned.
        Context context = AppProvider.getInstance().getContext();
        DIDILocation location = context == null ? null : LocationClient.getInstance(context).getLastKnownLocation();
        return location == null ? new double[2] : new double[]{location.getLatitude(), location.getLongitude()};
    }

    public int getCityId() {
        return cityId;
    }

    public double getLatitude() {
        return position()[0];
    }

    public double getLongitude() {
        return position()[1];
    }

    public double getLat() {
        return getLatitude();
    }

    public double getLng() {
        return getLongitude();
    }
}
