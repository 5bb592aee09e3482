/*
 * Implements MapRouterService and declares no members of its own.
 */
package com.didi.nav.sdk.driver.maprouter;

import com.didichuxing.map.maprouter.sdk.base.api.MapRouterService;

public class DriverMapRouterService implements MapRouterService {
}
