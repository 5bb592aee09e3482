/*
 * error and logException both write a throwable's full stack trace through LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

object LocLogger {
    /** The form some callers use: LocLogger.logger.logException(e). */
    val logger: LocLogger
        get() = this

    @JvmStatic
    fun error(e: Throwable) {
        LogHelper.write(Log.getStackTraceString(e))
    }

    fun logException(e: Throwable) = error(e)
}
