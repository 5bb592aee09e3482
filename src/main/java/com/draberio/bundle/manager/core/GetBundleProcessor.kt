/*
 * Routes bundle requests to BundleLoader, reporting an empty name through the callback instead of
 * starting a load.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.util.CallbackUtils

class GetBundleProcessor {

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        if (bundleName.isEmpty()) {
            // Report a missing-parameter result instead of loading
            CallbackUtils.callWithResult(callback) {
                code = GetBundleStatus.MissParams.missingParams()
                message = "bundleName是空"
            }
            return
        }
        // Any non-empty name, even whitespace only, reaches the loader with the same fixed extra
        // arguments as the base bundle.
        BundleLoader.load(bundleName, "", true, callback)
    }

    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
        // The fixed "drn-base" name bypasses the empty-name check in getBundle.
        BundleLoader.load("drn-base", "", true, callback)
    }
}
