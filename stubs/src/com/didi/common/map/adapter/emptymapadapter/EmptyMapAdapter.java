/*
 * Stand-in for the map renderer SDK's empty map adapter: registered as a MapAdapter provider; no engine.
 */
package com.didi.common.map.adapter.emptymapadapter;

import com.didi.common.map.MapAdapter;

public class EmptyMapAdapter implements MapAdapter {
}
