/*
 * Declares ModeSettingsService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.modesettings.api;

public interface ModeSettingsService {
}
