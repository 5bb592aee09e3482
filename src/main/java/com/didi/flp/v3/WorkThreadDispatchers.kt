/*
 * Lazily builds three shared worker-thread dispatchers, each fetched by name from
 * ThreadDispatcherRegistry or created there when missing. Lookup and creation run together under
 * the registry's write lock. After the lock is released, each dispatcher gets an exception handler
 * that logs the throwable and reports its stack trace to CrashMonitor under its own tag. Nothing
 * touches the registry until a property is first read.
 */
package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.monitor.CrashMonitor
import com.didichuxing.bigdata.dp.locsdk.common.log.LocLogger
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherRegistry

val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    // The write lock is used because the fallback may add an entry to the registry.
    ThreadDispatcherRegistry.readWriteLock().writeLock().lock()
    try {
        (ThreadDispatcherRegistry.getDispatcher("FLP_V3") as? DLocationThreadDispatcher)
            ?: (ThreadDispatcherRegistry.createDispatcher("FLP_V3") as DLocationThreadDispatcher)
    } finally {
        // Runs in finally, so the lock is released even if the cast to DLocationThreadDispatcher
        // throws.
        ThreadDispatcherRegistry.readWriteLock().writeLock().unlock()
    }.also {
        // The handler is installed after unlocking, so the lock is not held while configuring.
        it.setExceptionHandler { _, e ->
            LocLogger.error(e)
            CrashMonitor.report(CrashMonitor.WORK_THREAD, Log.getStackTraceString(e))
        }
    }
}

val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.readWriteLock().writeLock().lock()
    val dispatcher = try {
        (ThreadDispatcherRegistry.getDispatcher("VDR") as? DLocationThreadDispatcher)
            ?: (ThreadDispatcherRegistry.createDispatcher("VDR") as DLocationThreadDispatcher)
    } finally {
        ThreadDispatcherRegistry.readWriteLock().writeLock().unlock()
    }
    dispatcher.setExceptionHandler { _, e ->
        LocLogger.error(e)
        // The VDR dispatcher reports under the ESKF_THREAD tag.
        CrashMonitor.report(CrashMonitor.ESKF_THREAD, Log.getStackTraceString(e))
    }
    dispatcher
}

val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.readWriteLock().writeLock().lock()
    val dispatcher = try {
        (ThreadDispatcherRegistry.getDispatcher("DownEph") as? DLocationThreadDispatcher)
            ?: (ThreadDispatcherRegistry.createDispatcher("DownEph") as DLocationThreadDispatcher)
    } finally {
        ThreadDispatcherRegistry.readWriteLock().writeLock().unlock()
    }
    dispatcher.setExceptionHandler { _, e ->
        LocLogger.error(e)
        // The crash tag is the literal dispatcher name, not a CrashMonitor constant.
        CrashMonitor.report("DownEph", Log.getStackTraceString(e))
    }
    dispatcher
}
