/*
 * Empty implementation of AppStateServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppStateServiceProvider;

public class AppStateProviderDelegate implements AppStateServiceProvider {
}
