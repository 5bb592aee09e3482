/*
 * Builds each DRNBundleResult in one place and calls the callback at once, on the calling thread.
 */
package com.draberio.bundle.manager.util

import com.draberio.bundle.manager.model.DRNBundleResult

object CallbackUtils {

    /**
     * Builds a result with the block and hands it to the callback.
     */
    fun callWithResult(callback: (DRNBundleResult) -> Unit, block: DRNBundleResult.() -> Unit) {
        callback(DRNBundleResult().apply(block))
    }
}
