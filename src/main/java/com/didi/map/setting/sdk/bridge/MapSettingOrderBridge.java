/*
 * Declares no methods, so it serves only as a type that XorderProvider implements.
 */
package com.didi.map.setting.sdk.bridge;

public interface MapSettingOrderBridge {
}
