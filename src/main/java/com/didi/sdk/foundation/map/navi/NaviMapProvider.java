/*
 * Implements DrivingMapService; the class declares no members of its own.
 */
package com.didi.sdk.foundation.map.navi;

import com.didi.nav.driving.sdk.api.DrivingMapService;

public class NaviMapProvider implements DrivingMapService {
}
