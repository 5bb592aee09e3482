/*
 * Empty implementation of AppActivityServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppActivityServiceProvider;

public class AppActivityProviderDelegate implements AppActivityServiceProvider {
}
