/*
 * Base of each chain step: handle either returns a result itself or passes the same ChainRequest
 * on to nextChain and returns that step's answer.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

/**
 * One step of a bundle download or install; InterceptorChainBuilder links each step to the next.
 */
abstract class AbsDownloadChain {

    /**
     * A null value marks the last step; InterceptorChainBuilder.add sets it.
     */
    var nextChain: AbsDownloadChain? = null

    abstract suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult

    /**
     * A block that sets no state leaves state at 0, which equals the Success code.
     */
    protected fun buildResult(block: BundleDownloadResult.() -> Unit): BundleDownloadResult {
        return BundleDownloadResult().apply(block)
    }
}
