/*
 * code defaults to 0, which is Success's value, so a result whose code is never set reads as
 * success.
 */
package com.draberio.bundle.manager.model

/**
 * Answer to a bundle request: a GetBundleStatus code, a message, and the installed bundle's folder.
 */
class DRNBundleResult {
    var code: Int = 0
    var message: String = ""
    var path: String = ""
}
