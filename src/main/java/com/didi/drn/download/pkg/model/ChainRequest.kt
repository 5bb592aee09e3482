/*
 * A single mutable object passes through every step, so a field one step sets is what later steps
 * read. The cache check sets bundleDir, and the download sets dirPath and fileName.
 */
package com.didi.drn.download.pkg.model

import android.content.Context

/**
 * State handed along the chain: each step reads the zip at dirPath/fileName and writes the file
 * it produces back there; bundleDir is the bundles root the bundle installs under.
 */
class ChainRequest {
    var context: Context? = null
    var bundle: DownloadModel = DownloadModel()
    var isAssetBundle: Boolean = false
    var bundleName: String? = null

    /** Name of the asset zip under DRNBundles/. */
    var zipName: String = ""
    var dirPath: String = ""
    var fileName: String = ""
    var bundleDir: String = ""
}
