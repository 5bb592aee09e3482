/*
 * Implements KeyReportService and declares no members of its own.
 */
package com.didi.nav.sdk.driver.keyreport;

import com.didi.sdk.keyreport.api.KeyReportService;

public class DriverKeyReportService implements KeyReportService {
}
