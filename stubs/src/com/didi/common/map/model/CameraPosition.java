/*
 * Stand-in for the map renderer SDK (outside engine): where the camera looks.
 */
package com.didi.common.map.model;

public class CameraPosition {

    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
