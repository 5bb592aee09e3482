/*
 * Declares HomePageService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.home.api;

public interface HomePageService {
}
