/*
 * Implements PackageDownloadService; the class declares no members of its own.
 */
package com.didi.sdk.foundation.hybrid;

import com.didichuxing.pkg.download.api.PackageDownloadService;

public class HybridPackageDownloader implements PackageDownloadService {
}
