/*
 * Implements HomeComponentService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.dispatch.home;

import com.didi.sdk.business.core.home.api.HomeComponentService;

public class DispatchHomeComponent implements HomeComponentService {
}
