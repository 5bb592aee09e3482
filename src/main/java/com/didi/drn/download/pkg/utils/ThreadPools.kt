/*
 * Two daemon threads named drn-bundle back a coroutine dispatcher. At most two tasks run on it at
 * once, and these threads never keep the process alive.
 */
package com.didi.drn.download.pkg.utils

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The bundle chains' own threads, so downloads and installs do not hold the shared IO pool.
 */
object ThreadPools {
    private val pool: CoroutineContext = Executors.newFixedThreadPool(2) { runnable ->
        Thread(runnable, "drn-bundle").apply { isDaemon = true }
    }.asCoroutineDispatcher()

    fun dispatcher(): CoroutineContext = pool
}
