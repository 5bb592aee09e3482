/*
 * Sends info and error lines to the Android log under the single tag DRNDownload.
 */
package com.didi.drn.download.pkg.utils

import android.util.Log

/**
 * Log of the bundle download and install chains.
 */
object DownloadLog {
    private const val TAG = "DRNDownload"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
