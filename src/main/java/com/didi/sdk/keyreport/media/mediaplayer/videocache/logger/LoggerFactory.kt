/*
 * Adapts the Logger interface to LogUtil and prefixes every tag with a fixed label. Each warn and
 * error overload builds one message string: exceptions are appended through their toString, so no
 * stack trace is logged, and "{}" placeholders are filled by plain text replacement.
 */
package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import com.sdk.poibase.LogUtil
import java.util.Date
import kotlin.jvm.JvmStatic

class LoggerFactory(tag: String) : Logger {

    private val tag = "视频缓存-$tag"

    companion object {
        /**
         * Gives Java callers a static LoggerFactory.getLogger; each call returns a new instance.
         */
        @JvmStatic
        fun getLogger(tag: String) = LoggerFactory(tag)
    }

    override fun warn(msg: String) {
        LogUtil.warn(tag, msg)
    }

    override fun warn(msg: String, e: Exception) {
        LogUtil.warn(tag, "$msg Exception:$e")
    }

    override fun warn(msg: String, add: String) {
        // Every "{}" is replaced, so "a {} b {}" with "x" logs "a x b x".
        LogUtil.warn(tag, msg.replace("{}", add))
    }

    override fun warn(msg: String, date: Date, path: String) {
        // The first "{}" gets the date and the next one the path; any further placeholders are
        // left as they are.
        LogUtil.warn(tag, msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path))
    }

    override fun info(msg: String) {
        LogUtil.info(tag, msg)
    }

    override fun error(msg: String) {
        LogUtil.error(tag, msg)
    }

    override fun error(msg: String, e: Exception) {
        LogUtil.error(tag, "$msg Exception:$e")
    }

    override fun error(msg: String, e: Throwable) {
        LogUtil.error(tag, "$msg Throwable:$e")
    }

    override fun debug(msg: String) {
        LogUtil.debug(tag, msg)
    }


}
