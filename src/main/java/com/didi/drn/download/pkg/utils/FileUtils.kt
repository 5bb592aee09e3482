/*
 * Manages the files of downloaded bundles. It finds the bundle folder in the app's files
 * directory, checks a downloaded archive against an expected MD5 and extracts it. It also deletes
 * files in the background and reads a file extension from a URL. Unzipping runs on the IO
 * dispatcher while holding the shared top-level lock, so extractions through unzipFile never
 * overlap.
 */
package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared monitor that unzipFile holds for its whole extraction; any other code synchronizing on it
 * waits for the running unzip.
 */
val lock = Any()

/**
 * Creates the DRNBundles folder inside the app's private files directory on first use, then
 * returns its absolute path either way.
 */
internal fun Context.getDRNBundlesPath(): String {
    val dir = File(filesDir, "DRNBundles")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir.absolutePath
}

/**
 * Hashes the file zipFileName inside destinationPath off the calling thread and returns true only
 * when the text equals destMD5 exactly, so letter case must match what MD5Utils produces.
 */
internal suspend fun checkFileMD5(destinationPath: String, zipFileName: String, destMD5: String) =
    withContext(Dispatchers.IO) {
        val md5 = MD5Utils.getFileMD5(File(destinationPath, zipFileName))
        DownloadLog.i("md5 = $md5, destMD5 = $destMD5")
        md5 == destMD5
    }

internal suspend fun unzipFile(zipFilePath: String, destinationDirectory: String) =
    withContext(Dispatchers.IO) {
        synchronized(lock) {
            val fileInputStream = FileInputStream(zipFilePath)
            val zipInputStream = ZipInputStream(fileInputStream)
            try {
                // 创建目标目录
                val destDir = File(destinationDirectory)
                if (!destDir.exists()) {
                    destDir.mkdirs()
                }
                // The canonical form resolves ".." segments, so the containment check below
                // compares real paths.
                val destDirPath = destDir.canonicalPath

                // 遍历ZIP文件中的每一个条目（文件或文件夹）
                var zipEntry: ZipEntry? = zipInputStream.nextEntry
                while (zipEntry != null) {
                    val entryName = zipEntry.name
                    val entryFile = File(destDir, entryName)

                    // Reject entries that would be written outside the destination directory
                    val entryPath = entryFile.canonicalPath
                    // An entry like "../x.so" resolves outside the folder and throws; the catch
                    // turns this into false and keeps entries already written. The appended
                    // separator stops a sibling such as "out2" from passing as a prefix of "out".
                    if (entryPath != destDirPath && !entryPath.startsWith(destDirPath + File.separator)) {
                        throw SecurityException("zip entry outside destination: $entryName")
                    }

                    if (zipEntry.isDirectory) {
                        // 如果条目是目录，则创建相应的目录结构
                        entryFile.mkdirs()
                    } else {
                        // 如果条目是文件，则读取内容并写入到文件
                        entryFile.parentFile?.mkdirs()
                        FileOutputStream(entryFile).use { fileOutputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int = zipInputStream.read(buffer)
                            // read returns -1 at the end of the current entry, which ends this
                            // loop.
                            while (bytesRead > 0) {
                                fileOutputStream.write(buffer, 0, bytesRead)
                                bytesRead = zipInputStream.read(buffer)
                            }
                        }
                    }
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                DownloadLog.e("unzip, ${e.message}")
                false
            } finally {
                zipInputStream.close()
                fileInputStream.close()
            }
        }
    }

internal fun deleteFile(filePath: String) {
    // Fire-and-forget: the caller returns at once and gets no result for the deletion.
    GlobalScope.launch(Dispatchers.IO + ThreadPools.dispatcher()) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
            DownloadLog.i("删除文件成功， filePath = $filePath")
        } else {
            DownloadLog.i("删除文件不存在， filePath = $filePath")
        }
    }
}

internal fun getFileExtensionFromUrl(url: String): String {
    val fileName = url.substring(url.lastIndexOf('/') + 1)
    return fileName.substring(fileName.lastIndexOf('.') + 1)
}
