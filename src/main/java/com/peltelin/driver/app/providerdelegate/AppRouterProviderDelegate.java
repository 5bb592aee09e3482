/*
 * Empty implementation of AppRouterServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppRouterServiceProvider;

public class AppRouterProviderDelegate implements AppRouterServiceProvider {
}
