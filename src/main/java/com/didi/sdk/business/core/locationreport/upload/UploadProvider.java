/*
 * Implements LocationUploader; the class declares no members of its own.
 */
package com.didi.sdk.business.core.locationreport.upload;

public class UploadProvider implements LocationUploader {
}
