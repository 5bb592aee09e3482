/*
 * Implements DrivingNaviService; the class declares no members of its own.
 */
package com.didi.sdk.foundation.map.navi;

import com.didi.nav.driving.sdk.api.DrivingNaviService;

public class NaviProvider implements DrivingNaviService {
}
