/*
 * Describes one candidate route: its id, a priority that defaults to -1, a selection flag, its
 * turn items and its avoidance infos.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.route.turn.TurnItem;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;

public class RouteSearchPlan {
    public String routeId;  // 每条路线的id
    public int priority = -1;
    public boolean selected = false;
    /**
     * The reference is final and the list starts empty, so callers add to it rather than replace
     * it.
     */
    public final ArrayList<NavRouteAvoidInterInfo> avoidInfos = new ArrayList<>();


    public ArrayList<TurnItem> items;
}
