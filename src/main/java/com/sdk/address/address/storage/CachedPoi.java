/*
 * Mutable bean for a cached point of interest. It holds the city, several address texts,
 * coordinates with their coordinate type, ids and provenance. Most fields have a getter and a
 * setter, but time, source and srcTag have setters only, so no caller can read them back through
 * this class.
 */
package com.sdk.address.address.storage;

/**
 * 本地缓存的 poi 记录
 */
public class CachedPoi {

    /**
     * Reads 0 until setTime is called; the class puts no unit or range on it.
     */
    private long time;
    /**
     * An unset city id reads 0.
     */
    private int cityId;
    private String cityName;
    private String address;
    private String addressAll;
    private String displayName;
    private String fullName;
    /**
     * Unset coordinates read 0.0; the class does no range checks on lat or lng.
     */
    private double lat;
    private double lng;
    /**
     * Names the coordinate system lat and lng are in; the class does no conversion between
     * systems.
     */
    private String coordinateType;
    /**
     * poiId and searchId are plain strings stored as given; null when unset.
     */
    private String poiId;
    private String searchId;
    /**
     * An int code with no constants defined in this class; 0 when unset.
     */
    private int source;
    private String srcTag;

    public void setTime(long time) {
        this.time = time;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressAll() {
        return addressAll;
    }

    public void setAddressAll(String addressAll) {
        this.addressAll = addressAll;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSrcTag(String srcTag) {
        this.srcTag = srcTag;
    }
}
