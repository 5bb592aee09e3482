/*
 * Empty implementation of AppEnvServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppEnvServiceProvider;

public class AppEnvProviderDelegate implements AppEnvServiceProvider {
}
