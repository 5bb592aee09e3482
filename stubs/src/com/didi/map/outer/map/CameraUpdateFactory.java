/*
 * Stand-in for the map renderer SDK (outside engine): makes camera moves.
 */
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(bounds, left, right, top, bottom);
    }
}
