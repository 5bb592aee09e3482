/*
 * Holds process-wide references to the application context and its cache directories. They stay
 * null until setApplicationContext fills them in. That call also initialises LogManager with the
 * same context.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LogManager
import java.io.File

object DAppContextCache {

    private var _applicationContext: Context? = null
    val applicationContext: Context?
        get() {
            return _applicationContext
        }
    private var _cacheDir: File? = null
    val cacheDir: File?
        get() {
            return _cacheDir
        }
    private var _externalCacheDir: File? = null
    val externalCacheDir: File?
        get() {
            return _externalCacheDir
        }

    fun setApplicationContext(context: Context) {
        // Keeps the application context, not the caller's, so an Activity passed in is not
        // retained by this singleton.
        _applicationContext = context.applicationContext
        this._cacheDir = context.cacheDir
        this._externalCacheDir = context.externalCacheDir
        LogManager.instance.init(context)
    }

    fun getExternalFilesDir(type: String?): File? {
        // Returns null before setApplicationContext runs, and also when the platform reports no
        // external storage.
        return _applicationContext?.getExternalFilesDir(type)
    }

}
