/*
 * Writes the bundle's version into <bundleDir>/<name>/installed_version, the record
 * CacheCheckInterceptor reads through installedVersion to skip repeat downloads. An IOException
 * while writing becomes InstallFailed. Otherwise the next step, if there is one, decides the
 * result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import java.io.File
import java.io.IOException

/**
 * Last step: once the bundle is unpacked into <bundleDir>/<name>/<version>/, records that version
 * as the bundle's installed one, so a partly unpacked version is never taken as installed.
 */
class InstallInterceptor : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val bundle = chainRequest.bundle
        return try {
            // writeText replaces any earlier record. The <name> directory must already exist;
            // nothing here creates it, and without it the write throws and the step reports
            // InstallFailed.
            File(chainRequest.bundleDir, "${bundle.name}/$INSTALLED_VERSION").writeText(bundle.version)
            DownloadLog.i("安装成功, bundleName = ${bundle.name}, version = ${bundle.version}")
            nextChain?.handle(chainRequest) ?: buildResult {
                state = BundleDownloadState.Success.state()
                message = "bundle安装成功, bundleName = ${bundle.name}, version = ${bundle.version}"
            }
        } catch (e: IOException) {
            DownloadLog.e("安装失败, bundleName = ${bundle.name}, ${e.message}")
            buildResult {
                state = BundleDownloadState.InstallFailed.state()
                message = "bundle安装失败, bundleName = ${bundle.name}"
            }
        }
    }

    companion object {
        private const val INSTALLED_VERSION = "installed_version"

        /**
         * The version last installed for the bundle under bundleDir, or null if none is.
         */
        fun installedVersion(bundleDir: String, bundleName: String?): String? {
            val file = File(bundleDir, "$bundleName/$INSTALLED_VERSION")
            // A missing file or a directory gives null. The text comes back exactly as written,
            // with no trimming, so it must equal the requested version character for character.
            return if (file.isFile) file.readText() else null
        }
    }
}
