/*
 * Messages written before init reach logcat only. After init each line is stamped with
 * System.currentTimeMillis on the calling thread. It is then appended later on the shared Log
 * worker, which runs writes in the order they were posted, so file order matches posting order.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.content.Context
import android.util.Log
import com.didichuxing.bigdata.dp.locsdk.common.Const
import com.didichuxing.bigdata.dp.locsdk.common.utils.logWorkThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.runDsl
import java.io.File
import java.io.IOException

/**
 * 定位sdk日志: logcat, 初始化后同时追加到 cacheDir/locsdk/loc.log (在日志线程写)
 */
class LogManager private constructor() {
    @Volatile
    var logFile: File? = null
        private set

    fun init(context: Context) {
        logFile = File(context.cacheDir, "locsdk/loc.log")
    }

    fun write(msg: String) {
        Log.i(Const.SDK_TAG, msg)
        // logFile is read once into a local, so a concurrent init cannot switch files within one
        // write.
        val file = logFile ?: return
        val line = "${System.currentTimeMillis()} $msg\n"
        logWorkThreadDispatcher.runDsl {
            // A failed write is not reported through this thread's handler, which would log again.
            try {
                file.parentFile?.mkdirs()
                file.appendText(line)
            } catch (e: IOException) {
                Log.w(Const.SDK_TAG, e)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance by lazy { LogManager() }
    }
}
