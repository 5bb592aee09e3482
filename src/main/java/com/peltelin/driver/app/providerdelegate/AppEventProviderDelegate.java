/*
 * Empty implementation of AppEventServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppEventServiceProvider;

public class AppEventProviderDelegate implements AppEventServiceProvider {
}
