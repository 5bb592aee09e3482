/*
 * Declares LocationUploader, an interface with no methods of its own.
 */
package com.didi.sdk.business.core.locationreport.upload;

public interface LocationUploader {
}
