/*
 * Tasks run in the order posted, on one thread; as it is a daemon, queued tasks do not keep the
 * JVM from exiting.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One daemon thread named [name]. A task that throws goes to the exception handler, and the
 * thread goes on with the next task; without a handler the throwable ends the thread as usual.
 */
class DLocationThreadDispatcher(val name: String) : IThreadDispatcher {
    @Volatile
    private var exceptionHandler: ((Thread, Throwable) -> Unit)? = null

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, name).apply { isDaemon = true }
    }

    fun setExceptionHandler(handler: (Thread, Throwable) -> Unit) {
        exceptionHandler = handler
    }

    /** The form some callers use for [setExceptionHandler]. */
    fun setUncaughtExceptionHandler(handler: (Thread, Throwable) -> Unit) = setExceptionHandler(handler)

    override fun post(runnable: Runnable): Boolean {
        executor.execute {
            try {
                runnable.run()
            } catch (e: Throwable) {
                // Without a handler the rethrow ends the worker, and the single-thread executor
                // starts a new thread for later tasks, so posting keeps working.
                exceptionHandler?.invoke(Thread.currentThread(), e) ?: throw e
            }
        }
        // Returns true as soon as the task is queued, whatever it later does.
        return true
    }
}
