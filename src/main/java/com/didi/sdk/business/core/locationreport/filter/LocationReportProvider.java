/*
 * Implements BroadOrderFilter; the class declares no members of its own.
 */
package com.didi.sdk.business.core.locationreport.filter;

import com.didi.sdk.business.core.broadorder.api.BroadOrderFilter;

public class LocationReportProvider implements BroadOrderFilter {
}
