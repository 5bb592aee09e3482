/*
 * Keeps a context and a map provider in protected fields, and gives a helper that moves a map's
 * camera so that a list of coordinates fits in view. Null points, and points whose latitude or
 * longitude CoordinateUtils flags as invalid, are left out of the framing.
 */
package com.didi.sdk.foundation.map.xmaprouter.base;

import android.content.Context;

import com.didi.map.outer.map.CameraUpdate;
import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.nav.sdk.driver.utils.CoordinateUtils;

import java.util.List;

public class RouteMapBase {

    public interface MapProvider {
        DidiMap getMap();
    }

    protected Context context;
    protected MapProvider mapProvider;

    public RouteMapBase(Context context, MapProvider mapProvider) {
        this.context = context;
        this.mapProvider = mapProvider;
    }

    /**
     * 地图定点到一个点集上
     *
     * @param latLngs 要定焦的点集
     */
    protected void fitBounds(List<LatLng> latLngs, DidiMap map) {
        if (latLngs != null && map != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : latLngs) {
                // Both axes are checked separately, so one bad latitude or longitude drops the
                // whole point.
                if (latLng != null && !CoordinateUtils.
                        isInvalidCoordinate(latLng.latitude) && !CoordinateUtils.
                        isInvalidCoordinate(latLng.longitude)) {
                    builder.include(latLng);
                }
            }
            // The four 100 values pad each side of the computed bounds, keeping edge points off
            // the screen border.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(
                    builder.build(), 100, 100, 100, 100);
            if (map != null) {
                map.moveCamera(update);
            }
        }
    }

    /**
     * Hook for subclasses; the base implementation always returns false.
     */
    public boolean isExcluded(LatLng latLng, DidiMap map) {
        return false;
    }

}
