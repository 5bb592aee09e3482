/*
 * Entry check of the bundle chain. Without a context it fails at once. Otherwise it sets bundleDir
 * for the later steps. When the recorded installed version equals the requested one, it returns
 * success without going further; otherwise it continues down the chain.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog

/**
 * First step: a bundle whose version is already installed is not downloaded again.
 */
internal class CacheCheckInterceptor : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val bundle = chainRequest.bundle
        val context = chainRequest.context ?: return buildResult {
            state = BundleDownloadState.DownloadFailed.state()
            message = "context为空, url = ${bundle.url}"
        }
        // bundleDir has to be set here because the download and install steps build their paths
        // from it.
        chainRequest.bundleDir = BundleDownloadManager.getDRNBundlesPath(context)
        // This is an exact string match. An installed "3" with a requested "3" stops here; "3"
        // with "4", or no record (null), goes on.
        if (InstallInterceptor.installedVersion(chainRequest.bundleDir, bundle.name) == bundle.version) {
            DownloadLog.i("已安装, bundleName = ${bundle.name}, version = ${bundle.version}")
            return buildResult {
                state = BundleDownloadState.Success.state()
                message = "bundle已安装, bundleName = ${bundle.name}, version = ${bundle.version}"
            }
        }
        // With no next step, the request is reported as a download failure.
        return nextChain?.handle(chainRequest) ?: buildResult {
            state = BundleDownloadState.DownloadFailed.state()
            message = "下载失败, url = ${bundle.url}"
        }
    }
}
