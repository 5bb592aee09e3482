/*
 * Unpacks a downloaded bundle archive into a per-version folder as one link of a download chain.
 * handle builds the archive path, calls unzipFile, and turns its true/false outcome into a
 * BundleDownloadResult. On success it passes the same request on to nextChain when one is set.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.unzipFile

class UnzipChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val bundleName = chainRequest.bundle.name
        // Each version unpacks into its own directory, e.g. "<bundleDir>/home/1.2.0/" for bundle
        // home at version 1.2.0, so different versions land in separate folders.
        val unzipPath =
            "${chainRequest.bundleDir}/${bundleName}/${chainRequest.bundle.version}/"
        // The archive is read from the download folder (dirPath plus fileName), which is kept
        // apart from bundleDir, where it is unpacked.
        val aesZipFilePath = "${chainRequest.dirPath}/${chainRequest.fileName}"
        DownloadLog.i("aesZipFilePath = $aesZipFilePath")
        val isUnzipSuccess = unzipFile(aesZipFilePath, unzipPath)
        DownloadLog.i("isUnzipSuccess = $isUnzipSuccess, bundleName = $bundleName")
        // A failed unzip ends the chain here: nextChain is skipped and UnzipFailed is returned
        // with the bundle URL.
        return if (!isUnzipSuccess) {
            DownloadLog.e("解压失败，bundleName = $bundleName, url = ${chainRequest.bundle.url}")
            buildResult {
                state = BundleDownloadState.UnzipFailed.state()
                message = "zip解压失败, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            }
        } else {
            // Last chain in line: report success once the bundle is unpacked
            nextChain?.handle(chainRequest) ?: buildResult {
                // This runs only when nextChain is null; otherwise the next chain's result is
                // returned unchanged.
                state = BundleDownloadState.Success.state()
                message = "bundle下载并解压成功, bundleName = $bundleName, url = ${chainRequest.bundle.url}"
            }
        }
    }
}
