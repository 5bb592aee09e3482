/*
 * Downloads three keyword-spotting files (model, tokens, keywords) for one config version into a
 * per-version directory under the app's files directory, and later confirms they are all there.
 * download starts one background thread per file, and every thread calls one shared callback. An
 * atomic counter in that callback runs the optional cleanup and onFinish only after the third
 * success. checkDownloadedFiles hands back the three files only when the directory and all three
 * non-empty files exist. Cleanup removes loose copies in the files root and every other version
 * directory.
 */
package com.didi.sdk.audiorecorder.speechdetect.kws

import android.content.Context
import android.util.Log
import com.didi.sdk.audiorecorder.utils.AudioRecorderLogger
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

internal class KwsModelFileDownloader(private val context: Context) {

    /**
     * If the version directory can't be created, no download starts and onFinish never runs.
     */
    fun download(config: KwsModelFileConfig, deleteCache: Boolean, onFinish: () -> Unit) {
        // The directory name joins the prefix and config.version, so version 3 gives kws_dir_v3
        // and each version is kept apart.
        val cacheDir = File(context.filesDir, CACHE_DIR_PREFIX + config.version)
        if (!cacheDir.exists()) {
            val result = cacheDir.mkdir()
            AudioRecorderLogger.log("[KWS]", "download -> create cacheDir. result = $result")
            if (!result) {
                return
            }
        }

        // Once all three files have been downloaded, the other versions are deleted and onFinish runs
        val finishCount = AtomicInteger(0)
        // Runs on whichever download thread succeeds. incrementAndGet returns 3 for only one of
        // the three calls, so cleanup and onFinish happen once. A failed download never calls it,
        // so onFinish doesn't run then.
        val onDownloaded = {
            val curFinishCount = finishCount.incrementAndGet()
            AudioRecorderLogger.log("[KWS]", "downloading -> curFinishCount = $curFinishCount")
            if (curFinishCount >= 3) {
                // Cleanup waits until all three files exist, and the directory just filled is
                // passed as the one to keep.
                if (deleteCache) {
                    performDeleteCache(cacheDir)
                }
                onFinish()
            }
        }
        downLoadFile(config.modelUrl, File(cacheDir, CACHE_KEY_MODEL_FILE), onDownloaded)
        downLoadFile(config.tokensUrl, File(cacheDir, CACHE_KEY_TOKENS_FILE), onDownloaded)
        downLoadFile(config.keywordsUrl, File(cacheDir, CACHE_KEY_KEYWORDS_FILE), onDownloaded)
    }

    /**
     * Returns null at the first missing piece. A zero-length file counts as missing.
     */
    fun checkDownloadedFiles(config: KwsModelFileConfig): Triple<File, File, File>? {
        val cacheDir = File(context.filesDir, CACHE_DIR_PREFIX + config.version)
        if (!cacheDir.exists() || !cacheDir.isDirectory) {
            AudioRecorderLogger.log(
                "[KWS]", "Failed to checkDownloadedFile. (cacheDir missing) version = ${config.version}, dir = ${cacheDir.name}"
            )
            return null
        }

        val modelFile = File(cacheDir, CACHE_KEY_MODEL_FILE)
        if (!modelFile.exists() || modelFile.length() == 0L) {
            AudioRecorderLogger.log(
                "[KWS]", "Failed to checkDownloadedFile. (modelFile missing) version = ${config.version}, dir = ${modelFile.name}"
            )
            return null
        }
        val tokensFile = File(cacheDir, CACHE_KEY_TOKENS_FILE)
        if (!tokensFile.exists() || tokensFile.length() == 0L) {
            AudioRecorderLogger.log(
                "[KWS]", "Failed to checkDownloadedFile. (tokensFile missing) version = ${config.version}, dir = ${tokensFile.name}"
            )
            return null
        }
        val keywordsFile = File(cacheDir, CACHE_KEY_KEYWORDS_FILE)
        if (!keywordsFile.exists() || keywordsFile.length() == 0L) {
            AudioRecorderLogger.log(
                "[KWS]", "Failed to checkDownloadedFile. (keywordsFile missing) version = ${config.version}, dir = ${keywordsFile.name}"
            )
            return null
        }
        return Triple(modelFile, tokensFile, keywordsFile)
    }

    /**
     * Step 1 removes files with the same three names lying directly in the files root, outside any
     * version directory.
     */
    private fun performDeleteCache(keepDir: File) {
        val curFilesDir = context.filesDir

        // 1. delete old files
        val oldModelFile = File(curFilesDir, CACHE_KEY_MODEL_FILE)
        if (oldModelFile.exists()) {
            oldModelFile.delete()
        }

        val oldTokensFile = File(curFilesDir, CACHE_KEY_TOKENS_FILE)
        if (oldTokensFile.exists()) {
            oldTokensFile.delete()
        }

        val oldKeywordsFile = File(curFilesDir, CACHE_KEY_KEYWORDS_FILE)
        if (oldKeywordsFile.exists()) {
            oldKeywordsFile.delete()
        }

        // 2. delete cacheDir files
        curFilesDir.listFiles { file ->
            file.name.startsWith(CACHE_DIR_PREFIX) && file.isDirectory && file != keepDir
        }?.forEach {
            // The filter keeps only prefixed directories other than keepDir. keepDir was built
            // from the same filesDir, so its path equals the listed entry and it survives.
            // listFiles can return null, and then nothing is deleted.
            it.deleteRecursively()
        }
    }

    companion object {
        private const val CACHE_DIR_PREFIX = "kws_dir_v"

        private const val CACHE_KEY_MODEL_FILE = "fsmn_kws_v1.tflite"
        private const val CACHE_KEY_TOKENS_FILE = "tokens.txt"
        private const val CACHE_KEY_KEYWORDS_FILE = "keywords.txt"

        /**
         * Returns right away after starting a new thread. onSuccess runs on that thread, not the
         * caller's.
         */
        fun downLoadFile(fileUrl: String, file: File, onSuccess: () -> Unit) {
            object : Thread() {
                override fun run() {
                    try {
                        // Any earlier copy is removed so that the new download starts from an
                        // empty file.
                        if (file.exists()) {
                            file.delete()
                        }
                        val url = URL(fileUrl)
                        val inputStream = url.openStream()
                        DataInputStream(inputStream).use { dis ->
                            val buffer = ByteArray(1024)
                            var length = 0
                            FileOutputStream(file).use { bos ->
                                while (dis.read(buffer).also { length = it } > 0) {
                                    bos.write(buffer, 0, length)
                                }
                                bos.flush()
                            }
                        }
                        AudioRecorderLogger.log("[KWS]", "${file.absolutePath} download success")
                        // This is called only after both streams have closed, so the file is
                        // complete when the counter counts it.
                        onSuccess()
                    } catch (e: Throwable) {
                        // A partial file would pass the size check in checkDownloadedFiles
                        file.delete()
                        AudioRecorderLogger.log(
                            "[KWS]", "${file.absolutePath} download fail. ${Log.getStackTraceString(e)}"
                        )
                    }
                }
            }.start()
        }
    }
}
