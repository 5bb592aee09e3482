/*
 * Tests AddressMapUtils. It checks the POI cache round trip, the coordinate-type mapping,
 * distance, the toggle check and bitmap scaling. The last test runs with fixed screen qualifiers
 * so that pixel sizes, keyboard hiding and refresh throttling are predictable.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didichuxing.apollo.sdk.Apollo;
import com.sdk.address.address.storage.CachedPoi;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressMapUtilsTest {

    @Test
    public void cacheRoundTripKeepsPoiSearchId() {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = 39.9;
        info.lng = 116.4;
        info.displayname = "Station";
        info.city_id = 1;
        RpcPoi poi = new RpcPoi(info);
        poi.searchId = "search-7";
        // The null entry and the RpcPoi without base info are dropped, so only one of the three
        // inputs is cached.
        List<CachedPoi> cached = AddressMapUtils.toCacheList(Arrays.asList(poi, null, new RpcPoi()), 5L, "1", 2, "home");
        assertEquals(1, cached.size());

        RpcPoi back = AddressMapUtils.fromCacheList(cached).get(0);
        assertEquals("search-7", back.searchId);
        assertEquals("Station", back.base_info.displayname);
        // A POI read back from the cache gets a fixed srctag that marks where it came from.
        assertEquals("android_recsug_na_cache_default", back.base_info.srctag);

        RpcRecSug recSug = new RpcRecSug();
        // A RpcRecSug with no result list is invalid; giving it a one-element list makes it valid.
        assertTrue(AddressMapUtils.isRecSugInvalid(recSug));
        recSug.result = new ArrayList<>(Arrays.asList(back));
        assertFalse(AddressMapUtils.isRecSugInvalid(recSug));
    }

    @Test
    public void coordinatesDistanceAndToggle() {
        // Code 9 maps to "gcj02", and "wgs84" maps to code 3.
        assertEquals("gcj02", AddressMapUtils.coordTypeName(9));
        assertEquals(3, AddressMapUtils.coordTypeToCode("wgs84"));
        // One degree of latitude at the equator is about 110574 m, allowed within 5 m.
        assertEquals(110574, AddressMapUtils.distance(new LatLng(0, 0), new LatLng(1, 0)), 5);
        // Apollo.putToggle enables the city-list flag that isNewCityListEnabled reads.
        Apollo.putToggle("map_new_city_list_page", true, null);
        assertTrue(AddressMapUtils.isNewCityListEnabled());

        Context context = RuntimeEnvironment.getApplication();
        Bitmap src = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap scaled = AddressMapUtils.scaleBitmap(context, src);
        // The width is scaled by density / 3; at density 1 a 300 px source becomes 100 px.
        assertEquals(Math.round(300 * density / 3f), scaled.getWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenKeyboardAndThrottle() {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        View input = new View(context);
        // The soft keyboard is shown through the shadow first, so hideKeyboard has something to
        // hide.
        imm.showSoftInput(input, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        AddressMapUtils.hideKeyboard(context, input);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(1080, AddressMapUtils.getScreenWidth(context));
        assertEquals(1920, AddressMapUtils.getScreenHeight(context));
        assertTrue(AddressMapUtils.isLargeScreen(context));
        // The Google vendor uses wgs84 coordinates.
        assertEquals("wgs84", AddressMapUtils.coordTypeForVendor(MapVendor.GOOGLE));

        AddressMapUtils.shouldRefresh();
        // The first call claims the refresh, so an immediate second call returns false.
        assertFalse(AddressMapUtils.shouldRefresh());
    }
}
