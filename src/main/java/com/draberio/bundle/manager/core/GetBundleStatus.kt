/*
 * A closed set of result codes, 0 to 3, that BundleLoader writes into DRNBundleResult.code.
 */
package com.draberio.bundle.manager.core

/**
 * Codes of a bundle request's result.
 */
sealed class GetBundleStatus(val code: Int) {
    object Success : GetBundleStatus(0)

    object MissParams : GetBundleStatus(1) {
        fun missingParams(): Int = code
    }

    object NotInstalled : GetBundleStatus(2)

    object InstallFailed : GetBundleStatus(3)
}
