/*
 * Empty implementation of AppContextServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppContextServiceProvider;

public class AppContextProviderDelegate implements AppContextServiceProvider {
}
