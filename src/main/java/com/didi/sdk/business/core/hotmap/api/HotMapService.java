/*
 * Declares HotMapService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.hotmap.api;

public interface HotMapService {
}
