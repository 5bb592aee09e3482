/*
 * Implements DrivingSdkService, which declares no methods, and adds no members.
 */
package com.didi.nav.driving.sdk.impl;

import com.didi.nav.driving.sdk.api.DrivingSdkService;

public class DrivingSdkServiceImpl implements DrivingSdkService {
}
