/*
 * Empty implementation of AppTraceServiceProvider, adding no members of its own.
 */
package com.peltelin.driver.app.providerdelegate;

import com.didi.sdk.business.api.AppTraceServiceProvider;

public class AppTraceProviderDelegate implements AppTraceServiceProvider {
}
