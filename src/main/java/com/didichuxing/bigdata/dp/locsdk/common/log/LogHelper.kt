/*
 * Passes each message straight to the lazily created LogManager instance.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

object LogHelper {
    @JvmStatic
    fun write(msg: String) {
        LogManager.instance.write(msg)
    }
}
