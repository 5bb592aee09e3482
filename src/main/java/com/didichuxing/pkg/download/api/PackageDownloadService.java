/*
 * Declares no methods, so it serves only as a type to implement.
 */
package com.didichuxing.pkg.download.api;

public interface PackageDownloadService {
}
