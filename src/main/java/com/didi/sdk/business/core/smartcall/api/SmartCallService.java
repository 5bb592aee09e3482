/*
 * Declares SmartCallService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.smartcall.api;

public interface SmartCallService {
}
