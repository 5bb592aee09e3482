/*
 * Declares SettingService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.setting.api;

public interface SettingService {
}
