/*
 * Implements ModeSettingsService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.modesettings;

import com.didi.sdk.business.core.modesettings.api.ModeSettingsService;

public class ModeSettingsServiceImpl implements ModeSettingsService {
}
