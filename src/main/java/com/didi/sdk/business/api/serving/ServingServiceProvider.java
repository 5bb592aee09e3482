/*
 * Empty interface alongside ServingProvider; it declares no methods.
 */
package com.didi.sdk.business.api.serving;

public interface ServingServiceProvider {
}
