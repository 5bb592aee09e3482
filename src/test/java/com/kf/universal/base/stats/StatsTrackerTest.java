/*
 * Checks that StatsTracker stamps each tracked event with the order held in PayParamsHolder,
 * reading the recorded events back afterwards. The holder is a shared singleton, so it is cleared
 * after the test.
 */
package com.kf.universal.base.stats;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StatsTrackerTest {

    @After
    public void tearDown() {
        PayParamsHolder.INSTANCE.setPayParams(null);
    }

    private static Map<String, Object> lastAttrs(String eventId) {
        List<Event> events = Omega.getTrackedEvents();
        // Takes the most recent event and fails unless it has the expected id. An empty event list
        // makes get(-1) throw here.
        Event last = events.get(events.size() - 1);
        assertEquals(eventId, last.getEventId());
        return last.getAttrs();
    }

    @Test
    public void eventsCarryTheHeldOrderAndPrepayReportsSourceOne() {
        UniversalPayParams params = new UniversalPayParams();
        params.oid = "order-1";
        params.bid = 260;
        params.carLevel = "600";
        params.source = 5;
        params.isPrepay = true;
        PayParamsHolder.INSTANCE.setPayParams(params);

        StatsTracker.trackEvent(Constants.EventIds.PAY_PAYIT_CK);
        Map<String, Object> attrs = lastAttrs(Constants.EventIds.PAY_PAYIT_CK);
        assertEquals("order-1", attrs.get(Constants.ParamKeys.ORDER_ID));
        assertEquals(260, attrs.get(Constants.ParamKeys.BUSINESS_ID));
        // With isPrepay true, the source attribute is expected to be 1, not the 5 set on params.
        assertEquals(1, attrs.get(Constants.ParamKeys.SOURCE));

        // The held params object is changed in place rather than set again. The tracker is
        // therefore expected to read the holder's params at each event, not a copy taken earlier.
        params.isPrepay = false;
        StatsTracker.trackEvent(Constants.EventIds.PAY_PAYIT_CK);
        assertEquals(5, lastAttrs(Constants.EventIds.PAY_PAYIT_CK).get(Constants.ParamKeys.SOURCE));
    }
}
