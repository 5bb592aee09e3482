package com.didichuxing.omega.sdk;

import android.app.Application;
import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Omega analytics SDK: each tracked event is kept in memory, in order, and
 * written to the Android log; nothing is uploaded.
 */
public class Omega {
    private static final String TAG = "Omega";
    private static final List<Event> sTracked = Collections.synchronizedList(new ArrayList<>());

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId) {
        trackEvent(new Event(eventId));
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        sTracked.add(event);
        Log.i(TAG, event.toString());
    }

    /** The events tracked so far in this process, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (sTracked) {
            return new ArrayList<>(sTracked);
        }
    }

    /** The running application, as Android's ActivityThread knows it (null before it starts). */
    public static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
