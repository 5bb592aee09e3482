/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB reads. Each digest byte is
 * formatted as two lower-case hex digits, giving 32 characters in all.
 */
package com.didi.drn.download.pkg.utils

import java.io.File
import java.security.MessageDigest

object MD5Utils {

    /**
     * Lower-case hex MD5 of the file, or null when it cannot be read.
     */
    fun getFileMD5(file: File): String? {
        // A missing path or a directory gives null without logging.
        if (!file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read > 0) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            // %02x keeps leading zeros, so byte 0x0a becomes "0a", not "a".
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            DownloadLog.e("md5, ${e.message}")
            null
        }
    }
}
