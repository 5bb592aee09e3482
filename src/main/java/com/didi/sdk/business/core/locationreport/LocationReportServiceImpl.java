/*
 * Implements LocationReportService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.locationreport;

import com.didi.sdk.business.core.locationreport.api.LocationReportService;

public class LocationReportServiceImpl implements LocationReportService {
}
