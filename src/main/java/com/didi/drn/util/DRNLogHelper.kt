/*
 * logger can be replaced at runtime; the default writes each message at info level under the tag
 * DRN.
 */
package com.didi.drn.util

import android.util.Log
import com.didi.drn.api.logger.DRNLogger

/**
 * Holds the logger DRN writes to; by default lines go to the Android log.
 */
object DRNLogHelper {
    var logger: DRNLogger = object : DRNLogger {
        override fun log(msg: String) {
            Log.i("DRN", msg)
        }
    }
}
