/*
 * Implements StateDetectionService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.statedetection;

import com.didi.sdk.business.core.statedetection.api.StateDetectionService;

public class StateDetectionServiceImpl implements StateDetectionService {
}
