/*
 * Empty implementation of AppPageServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppPageServiceProvider;

public class AppPageProviderDelegate implements AppPageServiceProvider {
}
