/*
 * Declares SfcService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.sfc.api;

public interface SfcService {
}
