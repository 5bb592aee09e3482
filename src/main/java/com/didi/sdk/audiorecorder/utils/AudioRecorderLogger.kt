/*
 * Thin wrapper over android.util.Log; info and log both write at info level.
 */
package com.didi.sdk.audiorecorder.utils

import android.util.Log

/**
 * Log of the audio recorder and keyword spotting, under the caller's tag.
 */
object AudioRecorderLogger {

    @JvmStatic
    fun d(tag: String, msg: String?) {
        // A null message is logged as the text "null".
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
