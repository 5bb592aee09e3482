/*
 * Tests the POI SDK's parameter classes. AddressParam request building must switch coordinate type
 * by coverage area and fill user and locale fields. Address-type titles and codes are checked on
 * their own. PoiParamConverter must keep the same callback and address objects in both directions.
 * Pickup, delete and common params have fallback defaults and depend on an Apollo toggle.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;
import com.sdk.poibase.location.LocationSessionHolder;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.RpcPoiExtendInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiParamsTest {

    /**
     * Builds a bare base-info point with only coordinates and a display name set.
     */
    static RpcPoiBaseInfo point(double lat, double lng, String name) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = lat;
        info.lng = lng;
        info.displayname = name;
        return info;
    }

    /**
     * Wraps a token and user id in a GetUserInfoCallback for the params under test.
     */
    static GetUserInfoCallback user(String token, String userId) {
        return new GetUserInfoCallback() {
            public String getToken() {
                return token;
            }

            public String getUserId() {
                return userId;
            }
        };
    }

    @Test
    public void addressRequestSwitchesToWgs84InsideCoverage() {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the default locale so that the "lang" field becomes "en-US".
        Locale.setDefault(Locale.US);
        AddressParam<Object, Object> param = new AddressParam<>();
        // An empty user id means buildRequestParams leaves out the user_id key entirely.
        param.getUserInfoCallback = user("tk", "");
        param.coordinate_type = "gcj02";
        // A Tokyo location is inside the coverage area, so the declared gcj02 becomes wgs84.
        param.currentAddress = point(35.68, 139.76, "Tokyo");

        Map<String, Object> params = AddressParam.buildRequestParams(context, param);
        assertEquals("wgs84", params.get("coordinate_type"));
        assertEquals("tk", params.get("token"));
        assertFalse(params.containsKey("user_id"));
        assertEquals("map_default", params.get("caller_id"));
        assertEquals("en-US", params.get("lang"));
        assertEquals(context.getPackageName(), params.get("app_id"));

        // Beijing keeps the declared gcj02, while Sapporo also switches to wgs84.
        param.currentAddress = point(39.9, 116.4, "Beijing");
        assertEquals("gcj02", AddressParam.buildRequestParams(context, param).get("coordinate_type"));
        param.currentAddress = point(43.0618, 141.3545, "Sapporo");
        assertEquals("wgs84", AddressParam.buildRequestParams(context, param).get("coordinate_type"));
        // A CommonParam with nothing set is not in the coverage area.
        assertFalse(PoiCoverageChecker.isInCoverageArea(new CommonParam()));
    }

    @Test
    public void addressTypeTitleCodeAndOpenKey() {
        Context context = RuntimeEnvironment.getApplication();
        AddressParam<Object, Object> param = new AddressParam<>();
        param.addressType = AddressParam.ADDRESS_TYPE_HOME;
        assertEquals("家", param.getAddressTypeTitle(context));
        // AddressParam codes home as 4 and company as 5, while PoiParamConverter codes home as 1;
        // these are two separate numbering schemes.
        assertEquals(4, param.getAddressTypeCode());
        assertEquals(1, PoiParamConverter.getAddressTypeCode(param));
        param.addressType = AddressParam.ADDRESS_TYPE_COMPANY;
        assertEquals("公司", param.getAddressTypeTitle(context));
        assertEquals(5, param.getAddressTypeCode());

        param.entrance = "homepage";
        param.lastPageId = "p1";
        // The key begins with the entrance and the last page id joined by underscores.
        String key = param.generateOpenAddressKey();
        assertTrue(key.startsWith("homepage_p1_"));
        AddressParam copy = param.cloneParam();
        // cloneParam copies the generated key; with no user callback, getUserId returns "".
        assertEquals(key, copy.openAddressKey);
        assertEquals("", copy.getUserId());
    }

    @Test
    public void converterCarriesLocationCallbackBothWays() {
        LocationUpdateCallback callback = new LocationUpdateCallback() {
        };
        AddressParam<Object, Object> param = new AddressParam<>();
        param.setLocationUpdateCallback(callback);
        param.targetAddress = point(39.9, 116.4, "Start");
        param.getUserInfoCallback = user("tk", "u1");

        PoiSelectParam select = PoiParamConverter.toPoiSelectParam(param);
        // The same callback instance carries over in both directions of the conversion.
        assertSame(callback, select.getLocationUpdateCallback());
        // targetAddress becomes the start POI in PoiSelectParam.
        assertTrue(select.isStartPoiAddressValid());
        assertEquals("u1", select.buildParams(RuntimeEnvironment.getApplication()).get("user_id"));

        AddressParam back = PoiParamConverter.toAddressParam(select);
        assertSame(callback, back.getLocationUpdateCallback());
        // The target address comes back as the same object, not a copy.
        assertSame(param.targetAddress, back.targetAddress);

        ArrayList<RpcPoi> pois = new ArrayList<>(Arrays.asList(new RpcPoi(point(1, 1, "a")), new RpcPoi()));
        // The second RpcPoi has no base_info, and applyCountryInfo must not fail on it.
        PoiParamConverter.applyCountryInfo(81, "JP", pois, null);
        assertEquals("JP", pois.get(0).base_info.countryCode);
    }

    @Test
    public void pickupPoiInfoSendsSessionListOnlyWhenSwitchOn() throws Exception {
        PickupAdditionParam param = new PickupAdditionParam();
        RpcPoi poi = new RpcPoi(point(39.9, 116.4, "Gate 1"));
        poi.extend_info = new RpcPoiExtendInfo();
        poi.extend_info.startBubbleInfo = new StartBubbleInfo();
        poi.extend_info.startBubbleInfo.bubbleTop = new StartBubbleInfo.BubbleText();
        poi.extend_info.startBubbleInfo.bubbleTop.content = "here";
        param.poiInfo = poi;
        // The session list is stored in the holder first, and only the toggle decides whether it
        // is sent.
        LocationSessionHolder.setSessionList("s1,s2");

        Apollo.putToggle("pick_up_session_front", false, null);
        // With the toggle off, user_loc_session_list is left out.
        Map<String, Object> off = param.buildPoiInfoParams();
        assertFalse(off.containsKey("user_loc_session_list"));
        // poi_info is a JSON string that includes the nested start bubble text.
        JSONObject json = new JSONObject((String) off.get("poi_info"));
        assertEquals("Gate 1", json.getString("displayname"));
        assertEquals("here", json.getJSONObject("start_bubble_info").getJSONObject("bubble_top").getString("content"));

        Apollo.putToggle("pick_up_session_front", true, null);
        // With the toggle on, the stored session list is sent as it is.
        assertEquals("s1,s2", param.buildPoiInfoParams().get("user_loc_session_list"));

        param.poiInfo = new RpcPoi();
        // A POI with no base info is sent as the literal "NULL".
        assertEquals("NULL", param.buildPoiInfoParams().get("poi_info"));
        param.userLocLat = 39.5f;
        // The float user latitude is put into the map as a Float, not a Double.
        assertEquals(39.5f, param.buildPickupParams(null).get("user_loc_lat"));
    }

    @Test
    public void commonAndDeleteParamsFallBack() {
        PoiDeleteParam param = new PoiDeleteParam();
        param.passengerId = "p9";
        param.productid = 666;
        Map<String, Object> params = param.buildDeleteParams(RuntimeEnvironment.getApplication());
        assertEquals("p9", params.get("user_id"));
        // With no current address, select_lat falls back to 0.0.
        assertEquals(0.0, params.get("select_lat"));
        // The sub-app version falls back to "v1" when nothing else provides it.
        assertEquals("v1", params.get("sub_app_version_60"));

        param.currentAddress = point(30, 120, "here");
        param.isGlobalRequest = true;
        // buildCommonParams accepts a null context.
        params = param.buildCommonParams(null);
        assertEquals(30.0, params.get("select_lat"));
        // A global request is sent with wgs84 coordinates.
        assertEquals("wgs84", params.get("coordinate_type"));
    }
}
