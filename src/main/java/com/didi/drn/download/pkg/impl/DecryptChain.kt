/*
 * Decrypts a downloaded bundle file into an "aes_"-prefixed sibling in the same directory, then
 * points the shared request at that file and passes it to the next chain. It deletes the decrypted
 * copy once that chain returns, and reports DecryptFailed when decryption fails or no next chain
 * exists.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileDecryptor
import com.didi.drn.download.pkg.utils.deleteFile
import java.io.File

internal class DecryptChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val inputFile = File("${chainRequest.dirPath}/${chainRequest.fileName}")
        val aesFileName = "aes_${chainRequest.fileName}"
        // For example, dir "/d" and file "b.zip" give "/d/aes_b.zip", and the encrypted input
        // stays in place.
        val outputFilePath = "${chainRequest.dirPath}/$aesFileName"
        val outputFile = File(outputFilePath)
        val success = FileDecryptor.decrypt(inputFile, outputFile)
        DownloadLog.i("aes解密 $success, url = ${chainRequest.bundle.url}")
        if (success) {
            // Hand the decrypted file on to the next chain, then remove it
            chainRequest.fileName = aesFileName
            // With no next chain, the elvis returns DecryptFailed before the delete below can run.
            val result = nextChain?.handle(chainRequest) ?: return buildResult {
                state = BundleDownloadState.DecryptFailed.state()
                message = "解密失败， downloadURL=${chainRequest.bundle.url}"
            }
            // The delete only runs after the next chain has finished reading the decrypted file.
            deleteFile(outputFilePath)
            return result
        }
        // 解密失败
        return buildResult {
            state = BundleDownloadState.DecryptFailed.state()
            message = "解密失败， downloadURL=${chainRequest.bundle.url}"
        }
    }
}
