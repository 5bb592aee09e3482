/*
 * Implements LocationServiceProvider and nests LocationExtensionImpl, a static LocationExtension;
 * neither class declares any members.
 */
package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.LocationServiceProvider;
import com.didi.sdk.business.api.extension.LocationExtension;

public class LocationServiceProviderImpl implements LocationServiceProvider {

    public static class LocationExtensionImpl implements LocationExtension {
    }
}
