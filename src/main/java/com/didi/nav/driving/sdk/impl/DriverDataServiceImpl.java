/*
 * Implements DriverDataService, which declares no methods, and adds no members.
 */
package com.didi.nav.driving.sdk.impl;

import com.didi.nav.sdk.driver.data.DriverDataService;

public class DriverDataServiceImpl implements DriverDataService {
}
