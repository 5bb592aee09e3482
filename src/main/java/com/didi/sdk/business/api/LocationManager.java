package com.didi.sdk.business.api;

/**
 * The driver's current city and position, as the location module last reported them through
 * {@link #updateLocation}. Until then the position is 0,0 and the city id 0.
 */
public class LocationManager {
    public static final LocationManager instance = new LocationManager();

    private volatile double latitude;
    private volatile double longitude;
    private volatile int cityId;

    public static LocationManager get() {
        return instance;
    }

    public static LocationManager getInstance() {
        return instance;
    }

    public void updateLocation(double latitude, double longitude, int cityId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }
}
