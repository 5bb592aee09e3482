/*
 * A plain holder: url and md5 start empty, and bundleName starts null.
 */
package com.didi.drn.download.pkg.model

/**
 * A bundle shipped in the app's assets under DRNBundles/<bundleName>.zip.
 */
class AssetBundleModel {
    var bundleName: String? = null
    var url: String = ""
    var md5: String = ""
}
