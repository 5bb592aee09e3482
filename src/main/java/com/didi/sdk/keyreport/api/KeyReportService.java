/*
 * Declares the KeyReportService interface, which has no methods.
 */
package com.didi.sdk.keyreport.api;

public interface KeyReportService {
}
