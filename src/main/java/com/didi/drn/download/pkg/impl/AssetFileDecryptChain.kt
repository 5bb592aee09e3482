/*
 * Decrypts a bundle zip found under "DRNBundles/" into a copy under "DRNBundles/temp/", then hands
 * the request to the next step in the chain. Before passing it on, it repoints the request's file
 * and directory fields to the decrypted copy. If there is no context, the decryption fails or
 * there is no next step, it returns a DecryptFailed result instead.
 */
package com.didi.drn.download.pkg.impl

import android.content.Context
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileDecryptor
import com.didi.drn.download.pkg.utils.deleteFile

internal class AssetFileDecryptChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val context: Context? = chainRequest.context
        if (context == null) {
            return buildResult {
                setState(BundleDownloadState.DecryptFailed.state())
                setMessage("assetBundle 解密失败， zipName=${chainRequest.zipName}")
            }
        }

        // Both paths are relative and go to FileDecryptor with the context; for zipName "a.zip"
        // the output is "aes_a.zip" in "DRNBundles/temp/".
        val srcPath = "DRNBundles/"
        val srcFileName = chainRequest.zipName

        val destPath = "DRNBundles/temp/"
        val destFileName = "aes_${chainRequest.zipName}"

        // 解密文件
        val decrypt = FileDecryptor.decrypt(
            context = context,
            srcPath = srcPath,
            srcFileName = srcFileName,
            destPath = destPath,
            destFileName = destFileName
        )
        DownloadLog.i("asset, aes解密 $decrypt, zipName = ${chainRequest.zipName}")

        if (!decrypt) return buildResult {
            setState(BundleDownloadState.DecryptFailed.state())
            setMessage("assetBundle 解密失败， zipName=${chainRequest.zipName}")
        }

        // Later steps read fileName and dirPath, so these must name the decrypted copy before
        // nextChain runs; dirPath ends in "/" so it joins directly with fileName.
        chainRequest.fileName = destFileName
        chainRequest.context?.let {
            chainRequest.dirPath = "${BundleDownloadManager.getDRNBundlesPath(it)}/temp/"
            chainRequest.bundleDir = BundleDownloadManager.getDRNBundlesPath(it)
        }

        // The temp copy is deleted only after the next step returns; with no next step it stays on
        // disk and DecryptFailed is returned.
        return nextChain?.handle(chainRequest)?.also {
            deleteFile("${chainRequest.dirPath}${chainRequest.fileName}")
        } ?: buildResult {
            setState(BundleDownloadState.DecryptFailed.state())
            setMessage("assetBundle 解密失败， zipName=${chainRequest.zipName}")
        }
    }

}
