/*
 * Empty implementation of AppHostServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppHostServiceProvider;

public class AppHostProviderDelegate implements AppHostServiceProvider {
}
