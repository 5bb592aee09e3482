/*
 * Declares SafetyBusinessServiceProvider, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.safety.api;

public interface SafetyBusinessServiceProvider {
}
