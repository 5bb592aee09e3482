/*
 * Declares no methods, so it serves only as a type that DriverDataServiceImpl implements.
 */
package com.didi.nav.sdk.driver.data;

public interface DriverDataService {
}
