package com.didi.onehybrid.api.pool

/**
 * Description: 对象池
 */
interface Pool<T> {
    /**
     * Acquire an object from the pool.
     */
    fun acquire(): T?

    /**
     * Get the objects in the pool currently.
     */
    fun size(): Int

    /**
     * Destroy [size] objects in the pool.
     */
    fun destroy(size: Int)

    /**
     * Release the instance back into the pool.
     * It's up to the implementation whether to drop the instance if
     * the amount of objects in the pool has reached its maximum.
     */
    fun release(instance: T): Boolean
}
