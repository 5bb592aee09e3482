/*
 * Declares no methods, so it serves only as a type that DrivingNavigationProvider implements.
 */
package com.didi.nav.sdk.driver.navigation;

public interface DriverNavigationService {
}
