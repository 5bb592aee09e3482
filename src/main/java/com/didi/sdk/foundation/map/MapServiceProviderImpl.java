/*
 * Implements MapServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.map;

import com.didi.sdk.business.api.MapServiceProvider;

public class MapServiceProviderImpl implements MapServiceProvider {
}
