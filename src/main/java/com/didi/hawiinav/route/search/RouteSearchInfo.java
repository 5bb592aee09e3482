/*
 * Holds a named route-search result with its list of turn items, an index that starts at 0, and
 * three numeric type constants.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.common.BaseInfo;
import com.didi.hawiinav.route.turn.TurnItem;

import java.util.ArrayList;

public class RouteSearchInfo extends BaseInfo {
    public String name;
    public int index = 0;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public ArrayList<TurnItem> turnItems;
}
