/*
 * Declares LocationReportService, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.locationreport.api;

public interface LocationReportService {
}
