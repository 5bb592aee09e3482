/*
 * Robolectric tests for two singleton tracking helpers and an access switch. Each is checked
 * through what it leaves behind: the tracked-event list for PoiPerfTracker, a listener for
 * MapLoadTimer, and toggles put in place for MapSwitches. The trackers are shared singletons, so
 * each test calls reset first. The perf test counts events relative to a baseline rather than from
 * zero.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiTrackingTest {

    /**
     * Keeps only the events with id map_element_show_time, in the order the list gives them. The
     * test treats the last one as the newest.
     */
    private static List<Event> shown() {
        List<Event> events = new ArrayList<>();
        for (Event event : Omega.getTrackedEvents()) {
            if ("map_element_show_time".equals(event.getEventId())) {
                events.add(event);
            }
        }
        return events;
    }

    @Test
    public void perfTrackerReportsOncePerCycle() {
        PoiPerfTracker tracker = PoiPerfTracker.getInstance();
        tracker.reset();
        // The baseline count keeps the assertions valid even if the event list already holds
        // events from earlier tests.
        int before = shown().size();
        tracker.recordMapVendor(2);
        tracker.recordMapVendor(3);
        tracker.recordPinRequest(116.4, 39.9, 7);
        tracker.recordAnnotationUpdate(116.4, 39.9, 1234);
        tracker.recordAnnotationUpdate(0, 0, 99);

        // The test expects a single event for this whole cycle. The first vendor (2) beats the
        // later 3, the first annotation time 1234 beats 99, and the map show time, never recorded,
        // comes out as -1.
        List<Event> events = shown();
        assertEquals(before + 1, events.size());
        Map<String, Object> attrs = events.get(events.size() - 1).getAttrs();
        assertEquals(2, attrs.get(PoiPerfTracker.mapVendor));
        assertEquals(1234L, attrs.get(PoiPerfTracker.annotationUpdateTime));
        assertEquals(-1, attrs.get(PoiPerfTracker.mapShowTime));

        // After reset, a new cycle with only a vendor recorded is sent by an explicit reportEvent.
        // That gives the second event, with vendor 3.
        tracker.reset();
        tracker.recordMapVendor(3);
        tracker.reportEvent();
        assertEquals(before + 2, shown().size());
        assertEquals(3, shown().get(before + 1).getAttrs().get(PoiPerfTracker.mapVendor));
    }

    @Test
    public void loadTimerReportsEachStageOnceAfterInit() {
        MapLoadTimer timer = MapLoadTimer.getInstance();
        timer.reset();
        List<String> keys = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        timer.setListener((status, key, time) -> {
            keys.add(key);
            times.add(time);
        });
        // Setting the base time 500 ms in the past means the first init report must carry at least
        // 500 ms.
        timer.setBaseTime(System.currentTimeMillis() - 500);
        // The repeated stageInit is expected to be dropped, and pinShow is expected to report
        // again after the reset. That makes three reports in all: init, pinShow, pinShow.
        timer.recordStage(MapLoadTimer.stageInit);
        timer.recordStage(MapLoadTimer.stageInit);
        timer.recordStage(MapLoadTimer.stagePinShow);
        timer.reset();
        timer.recordStage(MapLoadTimer.stagePinShow);

        assertEquals(3, keys.size());
        assertEquals(MapLoadTimer.keyMapInit, keys.get(0));
        assertTrue(times.get(0) >= 500);
        assertEquals(MapLoadTimer.keyMapPinShow, keys.get(2));
        // The listener is cleared because the timer singleton outlives this test.
        timer.setListener(null);
    }

    @Test
    public void poiDbAccessFollowsSwitchPlan() {
        // The toggle params hold a comma-separated uid list and the current device model. Under
        // plan 0, a listed uid passes and an empty one fails. Under plan 2, a listed uid passes
        // and an unlisted one fails. With the toggle off, even a listed uid fails.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", "5123,789");
        params.put("model_type", android.os.Build.MODEL);
        params.put("plan", 0);
        Apollo.putToggle("map_poi_database_no_encrypt", true, params);
        assertTrue(MapSwitches.isMapPoiDbAccessible("789"));
        assertFalse(MapSwitches.isMapPoiDbAccessible(""));

        params.put("plan", 2);
        Apollo.putToggle("map_poi_database_no_encrypt", true, params);
        assertTrue(MapSwitches.isMapPoiDbAccessible("5123"));
        assertFalse(MapSwitches.isMapPoiDbAccessible("42"));

        Apollo.putToggle("map_poi_database_no_encrypt", false, params);
        assertFalse(MapSwitches.isMapPoiDbAccessible("5123"));
    }
}
