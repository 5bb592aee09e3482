/*
 * Exercises the map routing helpers against the test DidiMap. RouteMapBase.fitBounds must frame
 * only usable points and must ignore a null list. ViewMarkerHelper must add markers with the
 * builder's z-index and click listener, except for silent markers, which never report clicks.
 * Route is a minimal RouteMapBase whose provider lambda always hands back the given map, and its
 * fit method reaches the inherited fitBounds.
 */
package com.didi.sdk.foundation.map.xmaprouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import com.didi.map.outer.map.CameraUpdate;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.sdk.foundation.map.xmaprouter.base.RouteMapBase;
import com.didi.sdk.foundation.map.xmaprouter.marker.ViewMarkerHelper;
import com.peltelin.driver.app.DriverApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XMapRouterTest {

    private static class Route extends RouteMapBase {
        Route(Context context, DidiMap map) {
            super(context, () -> map);
        }

        void fit(List<LatLng> points) {
            fitBounds(points, mapProvider.getMap());
        }
    }

    @Test
    public void fitBoundsCoversValidPointsOnly() {
        DidiMap map = new DidiMap();
        Route route = new Route(DriverApp.getAppContext(), map);
        // Of the five entries only the first and fourth are kept; the null, the NaN latitude and
        // the 0,0 point are dropped. The bounds therefore run from 39.9,116.3 to 40.1,116.5.
        route.fit(Arrays.asList(new LatLng(39.9, 116.3), null, new LatLng(Double.NaN, 116.0),
                new LatLng(40.1, 116.5), new LatLng(0, 0)));

        CameraUpdate camera = map.getCamera();
        assertEquals(39.9, camera.bounds.southwest.latitude, 1e-9);
        assertEquals(116.3, camera.bounds.southwest.longitude, 1e-9);
        assertEquals(40.1, camera.bounds.northeast.latitude, 1e-9);
        assertEquals(116.5, camera.bounds.northeast.longitude, 1e-9);
        // fitBounds applies a top padding of 100 to the camera update.
        assertEquals(100, camera.paddingTop);

        // A null list leaves the camera from the earlier call untouched, compared by equality.
        route.fit(null);
        assertEquals(camera, map.getCamera());
    }

    @Test
    public void silentMarkerStaysSilentAfterLaterMarkers() {
        DidiMap map = new DidiMap();
        List<Marker> clicked = new ArrayList<>();
        ViewMarkerHelper helper = new ViewMarkerHelper.ViewMarkerBuilder()
                .setContext(DriverApp.getAppContext())
                .setMap(map)
                .setPosition(new LatLng(39.9, 116.3))
                .setZIndex(3)
                .setMarkerClickListener(marker -> clicked.add(marker))
                .build();
        TextView view = new TextView(DriverApp.getAppContext());
        view.setText("P");

        // The silent marker is added first and a normal one after, to check that the later
        // addMarker does not give the silent one a listener. Only normal's click is recorded,
        // although both markers are on the map.
        Marker silent = helper.addSilentMarker(view);
        Marker normal = helper.addMarker(view);
        silent.click();
        normal.click();

        assertEquals(Arrays.asList(normal), clicked);
        assertEquals(2, map.getMarkers().size());
        assertEquals(3, normal.getOptions().zIndex);
        assertFalse(normal.isInfoWindowShown());
        // A null view yields no marker.
        assertNull(helper.addMarker(null));
    }
}
