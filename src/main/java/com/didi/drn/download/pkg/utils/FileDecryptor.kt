/*
 * Decrypts a bundle zip, taken from an app asset or a file, into an output file. Both entry points
 * open a stream and hand it to write, which reads the IV prefix, sets up the cipher and streams
 * the plain bytes out. Any exception, such as a bad key or padding, is logged and becomes false.
 */
package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Bundle zips are published AES-128-CBC encrypted (PKCS5 padding) with [BUNDLE_KEY]: the file is the
 * 16-byte IV followed by the cipher text.
 */
object FileDecryptor {
    const val BUNDLE_KEY = "drn.bundle.key01"
    private const val IV_SIZE = 16

    /**
     * Decrypts the asset srcPath/srcFileName into filesDir/destPath/destFileName.
     */
    fun decrypt(context: Context, srcPath: String, srcFileName: String, destPath: String, destFileName: String): Boolean {
        return try {
            // Paths are joined by plain concatenation, so srcPath and destPath must end with a
            // separator, e.g. "DRNBundles/". The output lands under filesDir.
            context.assets.open(srcPath + srcFileName).use { input ->
                write(input, File(context.filesDir, destPath + destFileName))
            }
        } catch (e: Exception) {
            DownloadLog.e("decrypt asset $srcPath$srcFileName, ${e.message}")
            false
        }
    }

    fun decrypt(inputFile: File, outputFile: File): Boolean {
        return try {
            inputFile.inputStream().use { input -> write(input, outputFile) }
        } catch (e: Exception) {
            DownloadLog.e("decrypt ${inputFile.path}, ${e.message}")
            false
        }
    }

    private fun write(input: InputStream, outputFile: File): Boolean {
        val iv = ByteArray(IV_SIZE)
        var read = 0
        // InputStream.read may return fewer bytes than asked for, so this loops until all 16 IV
        // bytes are in; for example, reads of 10 and then 6 fill it.
        while (read < IV_SIZE) {
            val n = input.read(iv, read, IV_SIZE - read)
            // Reaching the end of the stream before 16 bytes means the file is too short to hold
            // an IV.
            if (n < 0) return false
            read += n
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key bytes come from the string's UTF-8 encoding, and AES accepts only 16, 24 or 32
        // of them.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(BUNDLE_KEY.toByteArray(), "AES"), IvParameterSpec(iv))
        outputFile.parentFile?.mkdirs()
        // CipherInputStream decrypts while copying, so the file is never held in memory whole.
        CipherInputStream(input, cipher).use { plain ->
            outputFile.outputStream().use { plain.copyTo(it) }
        }
        return true
    }
}
