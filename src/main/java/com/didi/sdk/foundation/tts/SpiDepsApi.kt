/*
 * Static entry points that forward application context lookup, login-state listener registration
 * and logging to singletons from the business API layer. Each method fetches its singleton on
 * every call instead of holding a reference.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import android.util.Log
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DriverInfoServiceManager
import com.didi.sdk.business.api.DriverInfoServiceProvider
import kotlin.jvm.JvmStatic

class SpiDepsApi {

    companion object {
        /**
         * 获取application context
         */
        @JvmStatic
        fun getAppContext(): Context {
            return AppProvider.getInstance().appContext
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoServiceManager.getInstance().addLoginStateChangedListener(listener)
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            // A throwable is folded into the message as a newline-separated stack trace; without
            // one, msg passes through unchanged, null included.
            BusinessLogger.getInstance().debug(if (throwable == null) msg else "$msg\n${Log.getStackTraceString(throwable)}")
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Unlike logDebug, the throwable is handed to warning as a separate argument.
            BusinessLogger.getInstance().warning(msg, throwable)
        }
    }
}
