/*
 * Stand-in for the map renderer SDK (outside engine): a map without drawing. It keeps the markers
 * added to it and the last camera move, so that callers' results can be read back.
 */
package com.didi.map.outer.map;

import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DidiMap {

    /** Told when a marker is tapped; answers whether it consumed the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        this.camera = update;
    }

    /** Adds a marker made from the options. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
