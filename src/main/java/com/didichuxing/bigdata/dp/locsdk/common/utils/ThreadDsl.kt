/*
 * Offers a lazily built main-looper Handler plus IThreadDispatcher helpers: dsl runs a block at
 * once, runDsl wraps it in a Runnable for post.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程的 Handler
 */
val mainThread by lazy {
    Handler(Looper.getMainLooper())
}

inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    block()
    // Returns the same receiver so further calls can chain.
    return this
}

inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    post(Runnable {
        this.block()
    })
}
