/*
 * Declares StateDetectionService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.statedetection.api;

public interface StateDetectionService {
}
