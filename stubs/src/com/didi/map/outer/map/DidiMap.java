/*
 * Stand-in for the map renderer SDK (outside engine): a map without drawing, under the names its
 * callers use. It keeps the markers added to it and the last camera move, so that callers'
 * results can be read back.
 */
package com.didi.map.outer.map;

import com.didi.map.outer.model.ahrvseuniddrwanzfvz;
import com.didi.map.outer.model.ahrvseuniddrystsau;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DidiMap {

    /** Told when a marker is tapped; answers whether it consumed the tap. */
    public interface ahrvseuniddrhxfdlseo {
        boolean onMarkerClick(ahrvseuniddrystsau marker);
    }

    private final List<ahrvseuniddrystsau> markers = new ArrayList<>();
    private CameraUpdate camera;

    /** Moves the camera. */
    public void ahrvseuniddrfkwxj(CameraUpdate update) {
        this.camera = update;
    }

    /** Adds a marker made from the options. */
    public ahrvseuniddrystsau ahrvseuniddrykeftgpyc(ahrvseuniddrwanzfvz options) {
        ahrvseuniddrystsau marker = new ahrvseuniddrystsau(options);
        markers.add(marker);
        return marker;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    public List<ahrvseuniddrystsau> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
