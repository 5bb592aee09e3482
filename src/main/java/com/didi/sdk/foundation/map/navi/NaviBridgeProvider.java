/*
 * Implements NavCommonBridge; the class declares no members of its own.
 */
package com.didi.sdk.foundation.map.navi;

import com.didi.nav.sdk.common.bridge.NavCommonBridge;

public class NaviBridgeProvider implements NavCommonBridge {
}
