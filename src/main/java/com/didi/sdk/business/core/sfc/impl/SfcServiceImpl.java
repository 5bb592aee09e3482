/*
 * Implements SfcService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.sfc.impl;

import com.didi.sdk.business.core.sfc.api.SfcService;

public class SfcServiceImpl implements SfcService {
}
