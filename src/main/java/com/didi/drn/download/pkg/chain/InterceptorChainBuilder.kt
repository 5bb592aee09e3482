/*
 * Builds the chain by linking steps in the order they were added.
 */
package com.didi.drn.download.pkg.chain

import com.didi.drn.download.pkg.base.AbsDownloadChain

/**
 * Links the added steps in order and returns the first one.
 */
class InterceptorChainBuilder {
    private val chains = mutableListOf<AbsDownloadChain>()

    fun add(chain: AbsDownloadChain): InterceptorChainBuilder {
        // Points the current last step at the new one before appending it; on the first add there
        // is none.
        chains.lastOrNull()?.nextChain = chain
        chains.add(chain)
        return this
    }

    /**
     * Throws NoSuchElementException if no step was added.
     */
    fun build(): AbsDownloadChain = chains.first()
}
