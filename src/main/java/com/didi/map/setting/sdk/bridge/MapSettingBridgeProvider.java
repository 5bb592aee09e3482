/*
 * Implements SettingApiService and declares no members of its own.
 */
package com.didi.map.setting.sdk.bridge;

import com.xiaoju.sdk.base.api.SettingApiService;

public class MapSettingBridgeProvider implements SettingApiService {
}
