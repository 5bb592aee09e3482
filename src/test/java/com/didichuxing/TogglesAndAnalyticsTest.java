/*
 * Checks two thin wrappers. MapSwitches reads a toggle and its params to decide whether a user id
 * may access the POI database. OcrTracker sends its result as a tracked event, with the state as 1
 * for true and the elapsed time.
 */
package com.didichuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.cardscan.bankcard.OcrTracker;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.poibase.MapSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TogglesAndAnalyticsTest {

    @Test
    public void mapPoiDbSwitchReadsTheToggleStore() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", "5123,789");
        params.put("plan", 0.0); // numbers read from the JSON store are doubles
        Apollo.putToggle("map_poi_database_no_encrypt", false, params);
        // With the toggle off, even the listed id 789 is refused.
        assertFalse(MapSwitches.isMapPoiDbAccessible("789"));

        Apollo.putToggle("map_poi_database_no_encrypt", true, params);
        assertTrue(MapSwitches.isMapPoiDbAccessible("789"));
        // With the toggle on, access follows the comma-separated uid list: 789 passes and 42 does
        // not.
        assertFalse(MapSwitches.isMapPoiDbAccessible("42"));
    }

    @Test
    public void ocrResultIsTrackedWithItsParams() {
        OcrTracker.getInstance().trackOcrResult(true, 120L);
        List<Event> events = Omega.getTrackedEvents();
        Event last = events.get(events.size() - 1);
        assertEquals("addBankCard_ocr_result", last.getEventId());
        // true is recorded as the integer 1, and the time is kept as a Long.
        assertEquals(1, last.getAttrs().get("state"));
        assertEquals(120L, last.getAttrs().get("time"));
    }
}
