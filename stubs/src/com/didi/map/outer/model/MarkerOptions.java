/*
 * Stand-in for the map renderer SDK (outside engine): the options a marker is added with. The map
 * keeps them with the marker.
 */
package com.didi.map.outer.model;

public class MarkerOptions {

    public final LatLng position;
    public boolean animated;
    public BitmapDescriptor icon;
    public int zIndex;
    public boolean infoWindowEnabled = true;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    /** Whether the marker appears with an animation. */
    public MarkerOptions animated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /** The icon. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The drawing order. */
    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /** Whether a tap may open the info window. */
    public MarkerOptions infoWindowEnable(boolean infoWindowEnabled) {
        this.infoWindowEnabled = infoWindowEnabled;
        return this;
    }

    /** The icon's anchor, as fractions of its width and height. */
    public MarkerOptions anchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }
}
