/*
 * Network step of the bundle chain. It sets dirPath and fileName on the request, fetches the url
 * over HttpURLConnection into that file and verifies its MD5. It then runs the next step on the
 * file and deletes the zip once that step returns, whatever its result. A failed fetch ends the
 * chain with DownloadFailed, and a checksum mismatch ends it with MD5CheckFailed.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.checkFileMD5
import com.didi.drn.download.pkg.utils.deleteFile
import com.didi.drn.download.pkg.utils.getFileExtensionFromUrl
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the bundle zip into <bundleDir>/download/, checks its MD5 and hands it to the next
 * step, removing the download once that step returns.
 */
internal class NetworkDownloadInterceptor : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val bundle = chainRequest.bundle
        chainRequest.dirPath = "${chainRequest.bundleDir}/download"
        // The name is <name>_<version>.<ext>; for example, bundle home at version 3 gives
        // home_3.<ext>, with the extension taken from the url.
        chainRequest.fileName = "${bundle.name}_${bundle.version}.${getFileExtensionFromUrl(bundle.url)}"
        val zipFile = File(chainRequest.dirPath, chainRequest.fileName)
        if (!fetch(bundle.url, zipFile)) {
            return buildResult {
                state = BundleDownloadState.DownloadFailed.state()
                message = "下载失败, url = ${bundle.url}"
            }
        }
        // A mismatched file is removed so that no unverified zip stays in the download directory.
        if (!checkFileMD5(chainRequest.dirPath, chainRequest.fileName, bundle.md5)) {
            zipFile.delete()
            return buildResult {
                state = BundleDownloadState.MD5CheckFailed.state()
                message = "md5校验失败, url = ${bundle.url}"
            }
        }
        // Without a next step the verified zip is never installed, so the result is InstallFailed.
        val result = nextChain?.handle(chainRequest) ?: buildResult {
            state = BundleDownloadState.InstallFailed.state()
            message = "无安装步骤, url = ${bundle.url}"
        }
        // Runs after the next step whatever result it returned; only an exception thrown by that
        // step skips it.
        deleteFile(zipFile.path)
        return result
    }

    private fun fetch(url: String, file: File): Boolean {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Both timeouts are 15 s, so a stalled server fails the fetch instead of holding a
            // chain thread.
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                // Only 200 counts as success; every other status, including 204 or 206, fails the
                // fetch.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    DownloadLog.e("下载失败, code = ${connection.responseCode}, url = $url")
                    return false
                }
                // Creates the download directory on first use.
                file.parentFile?.mkdirs()
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } finally {
                // disconnect runs on both the non-200 return and the copy path.
                connection.disconnect()
            }
        } catch (e: IOException) {
            DownloadLog.e("下载失败, url = $url, ${e.message}")
            false
        }
    }

    private companion object {
        const val TIMEOUT_MS = 15_000
    }
}
