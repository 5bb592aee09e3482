/*
 * Implements SettingService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.setting;

import com.didi.sdk.business.core.setting.api.SettingService;

public class SettingServiceImpl implements SettingService {
}
