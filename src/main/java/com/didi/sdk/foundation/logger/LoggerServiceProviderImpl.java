/*
 * Implements LoggerServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.logger;

import com.didi.sdk.business.api.LoggerServiceProvider;

public class LoggerServiceProviderImpl implements LoggerServiceProvider {
}
