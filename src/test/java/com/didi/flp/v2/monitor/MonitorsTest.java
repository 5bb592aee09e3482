/*
 * Tests of the location monitors: crash reporting from the ESKF worker thread, the location-gap
 * upload, memory sampling, and the comparator used to sort entries by value. Each case switches
 * its toggles on and resets the monitor's static state and counters. It then feeds work or
 * locations into LocationDataCenter and waits for the ESKF dispatcher with
 * LocationFlowTest.drainEskf. It inspects only the analytics events added after a count taken
 * beforehand. The After method restores the sample cache and turns the toggles off, so no case
 * sees another case's settings.
 */
package com.didi.flp.v2.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.flp.utils.EntryValueComparator;
import com.didi.flp.v3.LocationDataCenter;
import com.didi.flp.v3.LocationFlowTest;
import com.didi.flp.v3.WorkThreadDispatchersKt;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MonitorsTest {

    /**
     * Keeps only the events recorded from index onward that have the given id, preserving their
     * order.
     */
    private static List<Event> eventsSince(int index, String eventId) {
        List<Event> events = Omega.getTrackedEvents();
        List<Event> found = new ArrayList<>();
        for (Event event : events.subList(index, events.size())) {
            if (event.getEventId().equals(eventId)) {
                found.add(event);
            }
        }
        return found;
    }

    /** The sample rate is read from its toggle once per process; start each case unread. */
    private static int crashOnEskfThread(int sample) throws Exception {
        ReflectionHelpers.setStaticField(CrashMonitor.class, "sampleRate", -1);
        Apollo.putToggle("loc_crash_monitor_omega_upload_control", true, Collections.singletonMap("sample", sample));
        int before = Omega.getTrackedEvents().size();
        // The exception is thrown inside the posted task on the worker thread, not on the test
        // thread.
        WorkThreadDispatchersKt.getEskfWorkThreadDispatcher().post(() -> {
            throw new IllegalStateException("engine input broke");
        });
        // Waiting for a later marker task ensures the throwing task has run before the caller
        // counts events.
        LocationFlowTest.drainEskf();
        // The count taken before the crash lets the caller look only at the events the crash
        // caused.
        return before;
    }

    @After
    public void togglesOff() {
        ReflectionHelpers.setStaticField(CrashMonitor.class, "sampleRate", -1);
        Apollo.putToggle("loc_crash_monitor_omega_upload_control", false, null);
        Apollo.putToggle("loc_receive_omega_upload_control", false, null);
    }

    @Test
    public void workerCrashIsReportedWhenSampled() throws Exception {
        // A sample value of 1000 yields exactly one report, and its ESKF_THREAD attribute carries
        // the exception message.
        int before = crashOnEskfThread(1000);
        List<Event> reports = eventsSince(before, "pub_loc_crash_monitor_bt");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).getAttrs().get(CrashMonitor.ESKF_THREAD).toString().contains("engine input broke"));
    }

    @Test
    public void workerCrashIsNotReportedWhenUnsampled() throws Exception {
        // A sample value of 0 yields no report at all.
        int before = crashOnEskfThread(0);
        assertEquals(0, eventsSince(before, "pub_loc_crash_monitor_bt").size());
    }

    @Test
    public void locationGapsUploadedAfterFifteenMinutes() throws Exception {
        Apollo.putToggle("loc_receive_omega_upload_control", true, null);
        // Both the reporter state and its counters are cleared, so locations from other cases
        // don't count toward this upload.
        ErrorReporter.reset();
        ErrorReporter.resetCounters();
        int before = Omega.getTrackedEvents().size();
        // t0 lies 20 minutes back, so every location, including the last one at t0 + 15 minutes,
        // is still in the past.
        long t0 = System.currentTimeMillis() - 20 * 60 * 1000;
        // The gaps between locations are 1000, 3000 and 899000 ms; the upload is expected once the
        // span reaches 15 minutes, at the fourth location.
        for (long time : new long[]{t0, t0 + 1000, t0 + 4000, t0 + 15 * 60 * 1000}) {
            LocationDataCenter.INSTANCE.updateGps(LocationFlowTest.fix(39.9, 116.4, time));
        }
        LocationFlowTest.drainEskf();

        List<Event> uploads = eventsSince(before, ErrorReporter.RECEIVE_EVENT);
        assertEquals(1, uploads.size());
        assertEquals(4, uploads.get(0).getAttrs().get("loc_total_count"));
        // The 3000 ms gap is keyed by the time of the location before it, t0 + 1000, and written
        // as that time, an equals sign and 3000.
        assertTrue(uploads.get(0).getAttrs().get("delay_info_array").toString().contains((t0 + 1000) + "=3000"));
        // After the upload the total count is back to 0.
        assertEquals(0, ErrorReporter.locTotalCount);
    }

    @Test
    public void memoryCollectedDuringServiceAfterStartDelay() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("sample_time", 1000);
        params.put("max_collect_time", 60_000);
        params.put("collect_start_delay_time", 1000);
        Apollo.putToggle("loc_memory_collect_params_config", true, params);
        Apollo.putToggle("loc_memory_collect_upload_control", true, Collections.singletonMap("sample", 1000));
        // Forces the sample rate to be read again from the toggle just set.
        ReflectionHelpers.setStaticField(MemoryCollector.class, "cachedSampleRate", -1);
        MemoryCollector.refreshParams();
        // Clearing both timestamps keeps collections from other cases from affecting this case's
        // timing.
        MemoryCollector.lastCollectTs = 0;
        MemoryCollector.collectStartTs = 0;
        LocationDataCenter.INSTANCE.setOrderIdInfo(1, "order-m");
        LocationDataCenter.INSTANCE.setOrderStageInfo(4);
        int before = Omega.getTrackedEvents().size();
        long t0 = System.currentTimeMillis() - 60_000;
        // With a 1000 ms start delay and a 1000 ms sample time, only the location at t0 + 2000 is
        // expected to produce a sample; t0 and t0 + 500 fall within the first 1000 ms.
        for (long time : new long[]{t0, t0 + 500, t0 + 2000}) {
            LocationDataCenter.INSTANCE.updateGps(LocationFlowTest.fix(39.9, 116.4, time));
        }
        LocationFlowTest.drainEskf();

        List<Event> samples = eventsSince(before, MemoryCollector.EVENT_NAME);
        assertEquals(1, samples.size());
        // The sample carries the order id set above and the GPS time of the location that
        // triggered it.
        assertEquals("order-m", samples.get(0).getAttrs().get("o_id"));
        assertEquals(t0 + 2000, samples.get(0).getAttrs().get("gps_time_stamps"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparatorPutsNaNLast() {
        List<Map.Entry<Long, Float>> entries = new ArrayList<>(Arrays.asList(
                new SimpleEntry<>(1L, Float.NaN), new SimpleEntry<>(2L, 3f), new SimpleEntry<>(3L, -1f)));
        entries.sort(new EntryValueComparator());
        // The values -1, 3 and NaN sort ascending with NaN at the end, which gives keys 3, 2, 1.
        assertEquals(Arrays.asList(3L, 2L, 1L), Arrays.asList(entries.get(0).getKey(), entries.get(1).getKey(), entries.get(2).getKey()));
    }
}
