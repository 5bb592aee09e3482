/*
 * Implements SecurityReportServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.business.securityreport;

import com.didi.sdk.business.api.SecurityReportServiceProvider;

public class SecurityReportServiceProviderImpl implements SecurityReportServiceProvider {
}
