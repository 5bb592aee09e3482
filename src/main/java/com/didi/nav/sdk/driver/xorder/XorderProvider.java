/*
 * Implements MapSettingOrderBridge, which declares no methods, and adds no members.
 */
package com.didi.nav.sdk.driver.xorder;

import com.didi.map.setting.sdk.bridge.MapSettingOrderBridge;

public class XorderProvider implements MapSettingOrderBridge {
}
