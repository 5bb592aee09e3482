package com.didi.map.base.bubble.outroute;

/**
 * Something a route plan avoids; the route search models only hold it in lists.
 */
public class NavRouteAvoidInterInfo {
}
