/*
 * Covers PoiUtils helpers and SensingChecker under Robolectric. It tests POI matching by
 * coordinates alone and by coordinates plus name, the map centre packed into a CenterParam, vendor
 * prefixes and colour-string checks, and the last known device location. It also tests
 * density-based sizes and padding, range checks, view capture, and line breaking of place names by
 * locale. The poi helper builds an RpcPoi whose base info carries only latitude, longitude and
 * display name.
 */
package com.didi.sdk.map.common.base.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.CenterParam;
import com.didi.sdk.map.common.base.poi.item.PoiItem;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PoiUtilsTest {

    private static RpcPoi poi(double lat, double lng, String name) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = lat;
        info.lng = lng;
        info.displayname = name;
        return new RpcPoi(info);
    }

    @Test
    public void matchesPoisByLocationAndName() {
        RpcPoi a = poi(39.9, 116.4, "Gate A");
        RpcPoi sameSpot = poi(39.9, 116.4, "Gate B");
        List<RpcPoi> list = Arrays.asList(poi(1, 1, "x"), a);
        // Same coordinates with a different name: containsLocation matches, containsSamePoi does
        // not. A separately built copy of Gate A does match, so the comparison is by value, not
        // identity.
        assertTrue(PoiUtils.containsLocation(list, sameSpot));
        assertFalse(PoiUtils.containsSamePoi(list, sameSpot));
        assertTrue(PoiUtils.containsSamePoi(list, poi(39.9, 116.4, "Gate A")));

        // The null entry at index 0 is skipped, and the PoiItem wrapping a is returned as the same
        // object.
        List<PoiItem> items = Arrays.asList(null, new PoiItem(poi(1, 1, "x")), new PoiItem(a));
        assertSame(items.get(2), PoiUtils.findItemByLocation(items, sameSpot));
        assertTrue(PoiUtils.hasLocationItem(items, sameSpot));
        assertSame(a, PoiUtils.findPoiByLatLng(list, new LatLng(39.9, 116.4)));
        // 39.91 is not matched to 39.9, so the latitude/longitude lookup is not as loose as 0.01
        // degrees.
        assertNull(PoiUtils.findPoiByLatLng(list, new LatLng(39.91, 116.4)));
    }

    @Test
    public void mapCenterVendorAndColour() {
        Map map = new Map();
        // Before any camera move the centre is null.
        assertNull(PoiUtils.buildCenterParam(map).center);
        map.moveCamera(new CameraPosition(new LatLng(31.2, 121.5), 15));
        CenterParam param = PoiUtils.buildCenterParam(map);
        assertEquals(31.2, param.center.latitude, 0);
        assertEquals("gcj02", param.coordinateType);

        assertEquals("dmap", PoiUtils.vendorPrefix(MapVendor.DIDI));
        assertEquals("", PoiUtils.vendorPrefix(MapVendor.DMAP_ONLY));
        assertTrue(PoiUtils.isHexColor("#FF000000"));
        // The eight-digit #FF000000 passes, while the three-digit #FFF is rejected.
        assertFalse(PoiUtils.isHexColor("#FFF"));

        Context context = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(114.1);
        fix.setTime(1000);
        // The shadow LocationManager records a GPS fix, which getLastLocation then reads back as a
        // LatLng.
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
        LatLng last = PoiUtils.getLastLocation(context);
        assertEquals(22.5, last.latitude, 0);
        assertEquals(114.1, last.longitude, 0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizesAndSensingRange() {
        Context context = RuntimeEnvironment.getApplication();
        // The xhdpi qualifier gives density 2. So 10.3 dp is 20.6 px, and dpToPx returns 21, which
        // shows it rounds rather than truncates. The bottom padding of 340 px is 170 dp at this
        // density.
        assertEquals(2f, PoiUtils.getDensity(context), 0);
        assertEquals(21, PoiUtils.dpToPx(context, 10.3f));
        assertEquals(340, PoiUtils.getPadding(context).bottom);

        // At density 2, a distance of 170 is within range and 171 is not, so 170 itself is
        // included.
        assertTrue(PoiUtils.isWithinRange(170, 1, context));
        assertFalse(PoiUtils.isWithinRange(171, 1, context));
        // The two sensing types behave differently. Destination with 10 and 99 is out of range;
        // sync departure with 60 and 99 is in range, and it stays in range at 200 when the second
        // argument drops to 3.
        assertFalse(SensingChecker.isWithinSensingRange(10, 99, context, SensingChecker.destinationSensingType));
        assertTrue(SensingChecker.isWithinSensingRange(60, 99, context, SensingChecker.syncDepartureType));
        assertTrue(SensingChecker.isWithinSensingRange(200, 3, context, SensingChecker.syncDepartureType));

        TextView view = new TextView(context);
        view.setText("Gate");
        Bitmap bitmap = PoiUtils.captureView(view);
        // The test never measures the view, so captureView must do so itself; the bitmap is as
        // wide as the measured width.
        assertEquals(view.getMeasuredWidth(), bitmap.getWidth());
    }

    @Test
    public void breakLineSplitsNamesInTwoLines() {
        // The default locale is changed globally to pick breakLine's rule. The one-element array
        // receives the resulting line count.
        Locale.setDefault(Locale.CHINA);
        int[] lines = {-1};
        // The Chinese name is split after T3 into two lines.
        assertEquals("北京首都国际机场T3\n航站楼", PoiUtils.breakLine("北京首都国际机场T3航站楼", lines));
        assertEquals(2, lines[0]);
        // Empty input comes back empty and resets the count to 0.
        assertEquals("", PoiUtils.breakLine("", lines));
        assertEquals(0, lines[0]);

        Locale.setDefault(Locale.US);
        // In English the break falls after the word Capital, which keeps its trailing space on the
        // first line.
        assertEquals("Beijing Capital \nAirport", PoiUtils.breakLine("Beijing Capital Airport", lines));
        assertEquals(2, lines[0]);
        assertTrue(PoiUtils.isCurrentMapKey("en-US"));
    }
}
