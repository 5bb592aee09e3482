/*
 * Contract that DLocationThreadDispatcher implements: post hands one Runnable to a worker.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

/**
 * 工作线程: 按提交顺序逐个执行
 */
interface IThreadDispatcher {
    fun post(runnable: Runnable): Boolean
}
