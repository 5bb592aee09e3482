/*
 * Empty implementation of AppInfoServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppInfoServiceProvider;

public class AppInfoProviderDelegate implements AppInfoServiceProvider {
}
