/*
 * Empty implementation of ServingServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.serving.ServingServiceProvider;

public class ServingProviderDelegate implements ServingServiceProvider {
}
