/*
 * Stand-in for the map renderer SDK (outside engine): a camera move, here one that shows a box
 * of points with a padding on each side.
 */
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLngBounds;

public class CameraUpdate {

    public final LatLngBounds bounds;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final int paddingBottom;

    CameraUpdate(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        this.bounds = bounds;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
