/*
 * Checks how MapVendorSelector picks a map vendor from the requested vendor, the host app's
 * package name and toggles, and how it reads other toggle values. The host helper fakes a host app
 * by wrapping the Robolectric application. Toggles are set through Apollo.putToggle before each
 * call. Later assertions in a method run with the toggles set earlier in that same method still in
 * place.
 */
package com.didi.common.mapvendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapVendorSelectorTest {

    /** A context of the host app with the given package name. */
    private static Context host(String packageName) {
        // The inner wrapper reports the chosen package name, and the outer one returns it from
        // getApplicationContext. Code that reads the package through either context therefore sees
        // the same name.
        Context app = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return app;
            }
        };
    }

    @Test
    public void vendorFollowsHostPackageAndToggles() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(MapVendor.AMAP, MapVendorSelector.selectVendor(MapVendor.AMAP, app));
        // With neither a vendor nor a context, the selector falls back to MapVendor.DIDI.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, null));
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.DMAP_ONLY, host("com.sdu.didi.psnger")));
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(null, host("com.example.didiglobal.x")));

        Apollo.putToggle("didimap_android_new_map_type_toggle", true, null);
        // Once this toggle is on, this host package with no requested vendor yields
        // MapVendor.TENCENT.
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(null, host("com.sdu.didi.gsui")));
        Apollo.putToggle("sofa_driver_didi_map", false, null);
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, host("com.didichuxing.provider")));
    }

    @Test
    public void togglesGiveMapTypeNaviFeatureAndTile() {
        Apollo.putToggle("didimap_android_map_type_toggle", true, null);
        assertTrue(MapVendorSelector.isMapTypeToggleOn());

        Apollo.putToggle("didimap_android_hwi_navi_feature_toggle", false,
                Collections.singletonMap("NAVI_FEATURE", "lane"));
        // While the toggle is off, its NAVI_FEATURE parameter is ignored and an empty string comes
        // back.
        assertEquals("", MapVendorSelector.getNaviFeature());
        Apollo.putToggle("didimap_android_hwi_navi_feature_toggle", true,
                Collections.singletonMap("NAVI_FEATURE", "lane"));
        assertEquals("lane", MapVendorSelector.getNaviFeature());

        Apollo.putToggle("hawaii_show_google_tile_toggle", true, null);
        // The tile flag needs both the toggle and a matching host package; the plain Robolectric
        // application fails the package check even with the toggle on.
        assertFalse(MapVendorSelector.isHawaiiGoogleTile(RuntimeEnvironment.getApplication()));
        assertTrue(MapVendorSelector.isHawaiiGoogleTile(host("com.sdu.didi.psnger")));
        Apollo.putToggle("hawaii_show_google_tile_toggle", false, null);
        assertFalse(MapVendorSelector.isHawaiiGoogleTile(host("com.sdu.didi.psnger")));
    }
}
