/*
 * Implements SafetyBusinessServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.business.core.safety.impl;

import com.didi.sdk.business.core.safety.api.SafetyBusinessServiceProvider;

public class SafetyBusinessServiceProviderImpl implements SafetyBusinessServiceProvider {
}
