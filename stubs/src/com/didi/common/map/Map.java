/*
 * Stand-in for the map renderer SDK (outside engine): a map view without drawing. It keeps the
 * camera position it is moved to, so that callers' reads of it can be checked.
 */
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;

public class Map {

    private CameraPosition cameraPosition;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraPosition position) {
        this.cameraPosition = position;
    }
}
