/*
 * Implements HotMapService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.hotmap;

import com.didi.sdk.business.core.hotmap.api.HotMapService;

public class HotMapServiceImpl implements HotMapService {
}
