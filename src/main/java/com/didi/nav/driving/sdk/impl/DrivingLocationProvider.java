/*
 * Implements LocationProviderService and declares no members of its own.
 */
package com.didi.nav.driving.sdk.impl;

import com.didichuxing.bigdata.dp.locsdk.provider.LocationProviderService;

public class DrivingLocationProvider implements LocationProviderService {
}
