package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

/**
 * Stand-in for the Omega analytics SDK's entry: events go to {@link Omega}, which keeps and logs
 * them.
 */
public class OmegaSDK {
    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Omega.trackEvent(eventId, attrs);
    }

    /** @param label the event's label, kept as the attribute "label" when not empty */
    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        event.putAllAttrs(attrs);
        if (label != null && !label.isEmpty()) {
            event.putAllAttrs(java.util.Collections.singletonMap("label", label));
        }
        Omega.trackEvent(event);
    }
}
