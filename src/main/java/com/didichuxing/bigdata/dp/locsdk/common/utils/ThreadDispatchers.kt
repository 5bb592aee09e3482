/*
 * Lazily builds the two shared workers, Log and Ordinary, by find-or-create in the registry under
 * its write lock, then routes failures of their tasks to LocLogger.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LocLogger

/**
 * 记录日志的线程
 */
val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // The write lock spans both find and create, so concurrent first uses get one shared "Log"
    // dispatcher instead of creating two.
    ThreadDispatcherRegistry.lock.writeLock().lock()
    val value: DLocationThreadDispatcher = try {
        (ThreadDispatcherRegistry.find("Log") as? DLocationThreadDispatcher)
            ?: ThreadDispatcherRegistry.create("Log") as DLocationThreadDispatcher
    } finally {
        // Released in finally so that a failing create never leaves the registry locked.
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }
    // A failing task here is logged through LocLogger, which posts another write onto this same
    // Log thread.
    value.setUncaughtExceptionHandler { _, e -> LocLogger.logger.logException(e) }
    value
}
/**
 * Same find-or-create steps as the Log dispatcher, under the name Ordinary.
 */
val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.lock.writeLock().lock()

    val value: DLocationThreadDispatcher = try {
        (ThreadDispatcherRegistry.find("Ordinary") as? DLocationThreadDispatcher)
            ?: ThreadDispatcherRegistry.create("Ordinary") as DLocationThreadDispatcher
    } finally {
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }
    value.setUncaughtExceptionHandler { _, e -> LocLogger.logger.logException(e) }
    value
}
