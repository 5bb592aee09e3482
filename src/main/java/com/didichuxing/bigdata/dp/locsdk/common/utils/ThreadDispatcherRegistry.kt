/*
 * Map from name to dispatcher shared across the process; none of its methods lock, so callers take
 * the lock themselves.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 按名字共享的工作线程. Callers hold the write lock around a lookup and the creation that follows
 * it.
 */
object ThreadDispatcherRegistry {
    private val rwLock = ReentrantReadWriteLock()
    /**
     * A plain HashMap, so each read and write has to happen under rwLock's write lock, as
     * ThreadDispatchers does.
     */
    private val dispatchers = HashMap<String, IThreadDispatcher>()

    fun readWriteLock(): ReadWriteLock = rwLock

    fun getDispatcher(name: String): IThreadDispatcher? = dispatchers[name]

    /**
     * Creates without checking, so a second create under one name replaces the map entry.
     */
    fun createDispatcher(name: String): IThreadDispatcher =
        DLocationThreadDispatcher(name).also { dispatchers[name] = it }

    /** The forms some callers use for [readWriteLock], [getDispatcher] and [createDispatcher]. */
    val lock: ReadWriteLock
        get() = rwLock

    fun find(name: String) = getDispatcher(name)

    fun create(name: String) = createDispatcher(name)
}
