/*
 * A plain holder: url and md5 default to empty strings, and name defaults to null.
 */
package com.didi.drn.download.pkg.model

/**
 * A published bundle: where to fetch it, its MD5, and the name and version it installs under.
 */
class DownloadModel {
    var url: String = ""
    var md5: String = ""
    var name: String? = null

    /** Bundles given no version install as version "0". */
    var version: String = "0"
}
