/*
 * Empty implementation of AppSchemeServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppSchemeServiceProvider;

public class AppSchemeProviderDelegate implements AppSchemeServiceProvider {
}
