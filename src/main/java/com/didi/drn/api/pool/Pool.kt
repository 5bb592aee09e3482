/*
 * Generic pool contract where acquire may return null and release reports success.
 */
package com.didi.drn.api.pool

interface Pool<T> {

    /**
     * 池容量
     */
    fun size(): Int

    fun acquire(): T?

    fun release(instance: T): Boolean

    fun destroy(size: Int)
}
