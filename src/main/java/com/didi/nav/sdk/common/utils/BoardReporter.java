/*
 * Sends one analytics event each time a highway-facility board is shown, with the route key, route
 * type and board type as its attributes.
 */
package com.didi.nav.sdk.common.utils;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports which highway-facility board the navigation page shows.
 */
public class BoardReporter {
    public static final String EVENT_BOARD_SHOW = "nav_highway_facility_board_sw";

    public static void report(String routeKey, int routeType, int boardType) {
        // A fresh map is built per call, so concurrent reports never share attributes.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("route_key", routeKey);
        attrs.put("route_type", routeType);
        attrs.put("board_type", boardType);
        Omega.trackEvent(EVENT_BOARD_SHOW, attrs);
    }
}
