/*
 * Stand-in for the map renderer SDK's platform map adapter: registered as a MapAdapter provider; no engine.
 */
package com.didi.common.map.adapter.didiadapter;

import com.didi.common.map.MapAdapter;

public class PlatformMapAdapter implements MapAdapter {
}
