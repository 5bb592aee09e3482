/*
 * With only the defaults a plugin is inert: getLastLocation gives null and getTrack an empty list,
 * so callers must handle both.
 */
package com.didichuxing.bigdata.dp.locsdk.common;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * A location source the app starts with itself; every member does nothing unless a plugin says
 * otherwise.
 */
public interface DLocationPlugin {

    /** Called once at the app's start with the application context, before {@link #start()}. */
    default void init(Context context) {
    }

    default void start() {
    }

    default void stop() {
    }

    /** The last good location this plugin made, or null. */
    default DLocation getLastLocation() {
        return null;
    }

    /** This plugin's recent locations timed in [startTime, endTime), oldest first. */
    default List<DLocation> getTrack(long startTime, long endTime) {
        // Collections.emptyList is immutable, so a caller wanting to add to the result must copy
        // it first.
        return Collections.emptyList();
    }
}
