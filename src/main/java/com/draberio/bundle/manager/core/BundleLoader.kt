/*
 * load returns at once and does its work in a coroutine on the bundle thread pool. It looks up the
 * bundle, may install the asset copy, looks up again, then sends one result through CallbackUtils.
 * Both lookups go through installedDir, so they apply the same version rule.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.impl.InstallInterceptor
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.utils.ThreadPools
import com.didi.sdk.business.api.AppProvider
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.util.CallbackUtils
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Finds an installed React Native bundle under the DRN bundles folder; version "" asks for the
 * installed version. With installFromAsset, a bundle not installed yet is first installed from the
 * copy the app ships in its assets (DRNBundles/<name>.zip). The callback runs on a bundle thread.
 */
internal object BundleLoader {

    fun load(bundleName: String, version: String, installFromAsset: Boolean, callback: (DRNBundleResult) -> Unit) {
        val context = AppProvider.getInstance().appContext
        // The coroutine belongs to no caller scope, so nothing cancels it when the caller goes
        // away.
        GlobalScope.launch(ThreadPools.dispatcher()) {
            val bundlesPath = BundleDownloadManager.getDRNBundlesPath(context)
            var dir = installedDir(bundlesPath, bundleName, version)
            // An installed bundle of a different version also counts as missing, so with
            // installFromAsset it still triggers an asset install.
            if (dir == null && installFromAsset) {
                val asset = AssetBundleModel()
                asset.bundleName = bundleName
                val installed = BundleDownloadManager.handleAssetBundle(context, asset).await()
                if (installed.state != BundleDownloadState.Success.state()) {
                    CallbackUtils.callWithResult(callback) {
                        code = GetBundleStatus.InstallFailed.code
                        message = installed.message
                    }
                    // Without this return, the block below would send a second result.
                    return@launch
                }
                // The lookup is repeated rather than trusting the install: an asset of a different
                // version than the one requested still ends as NotInstalled.
                dir = installedDir(bundlesPath, bundleName, version)
            }
            CallbackUtils.callWithResult(callback) {
                if (dir == null) {
                    code = GetBundleStatus.NotInstalled.code
                    message = "bundle未安装, bundleName = $bundleName, version = $version"
                } else {
                    code = GetBundleStatus.Success.code
                    message = "bundle已安装, bundleName = $bundleName"
                    path = dir.orEmpty()
                }
            }
        }
    }

    private fun installedDir(bundlesPath: String, bundleName: String, version: String): String? {
        val installed = InstallInterceptor.installedVersion(bundlesPath, bundleName) ?: return null
        // An empty version accepts whatever is installed; asking for 1.2 while 1.3 is installed
        // gives null.
        if (version.isNotEmpty() && version != installed) return null
        return File(bundlesPath, "$bundleName/$installed").path
    }
}
