/*
 * Stand-in for the map renderer SDK (outside engine): the options a marker is added with, under
 * the names its callers use. The map keeps them with the marker.
 */
package com.didi.map.outer.model;

public class ahrvseuniddrwanzfvz {

    public final LatLng position;
    public boolean animated;
    public BitmapDescriptor icon;
    public int zIndex;
    public boolean infoWindowEnabled = true;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public ahrvseuniddrwanzfvz(LatLng position) {
        this.position = position;
    }

    /** Whether the marker appears with an animation. */
    public ahrvseuniddrwanzfvz ahrvseuniddriozajqqrt(boolean animated) {
        this.animated = animated;
        return this;
    }

    /** The icon. */
    public ahrvseuniddrwanzfvz ahrvseuniddrykeftgpyc(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The drawing order. */
    public ahrvseuniddrwanzfvz ahrvseuniddrhfhxg(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /** Whether a tap may open the info window. */
    public ahrvseuniddrwanzfvz ahrvseuniddrldnry(boolean infoWindowEnabled) {
        this.infoWindowEnabled = infoWindowEnabled;
        return this;
    }

    /** The icon's anchor, as fractions of its width and height. */
    public ahrvseuniddrwanzfvz ahrvseuniddrykeftgpyc(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }
}
