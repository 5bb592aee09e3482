/*
 * Declares no methods, so this navi service interface serves only as a type.
 */
package com.didi.nav.driving.sdk.api;

public interface DrivingNaviService {
}
