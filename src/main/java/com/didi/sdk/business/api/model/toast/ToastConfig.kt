/*
 * Holds an Application and a ToastStyle value, built directly or through Builder, which sets the
 * style to ToastStyle.KF unless toastStyle() is called.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

/**
 * @description Toast的一些配置
 */
class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private lateinit var app: Application
        @ToastStyle
        private var toastStyle: Int = ToastStyle.KF

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun toastStyle(@ToastStyle toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }

        /**
         * If app() was never called, this throws UninitializedPropertyAccessException because app
         * is lateinit.
         */
        fun build() = ToastConfig(app, toastStyle)
    }
}
