/*
 * Implements DriverNavigationService, which declares no methods, and adds no members.
 */
package com.didi.nav.driving.sdk;

import com.didi.nav.sdk.driver.navigation.DriverNavigationService;

public class DrivingNavigationProvider implements DriverNavigationService {
}
