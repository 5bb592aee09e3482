/*
 * Implements SafeDrivingServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.business.safedriving;

import com.didi.sdk.business.api.SafeDrivingServiceProvider;

public class SafeDrivingServiceProviderImpl implements SafeDrivingServiceProvider {
}
