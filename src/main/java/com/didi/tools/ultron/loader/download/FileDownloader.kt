/*
 * init obtains WorkManager, initializing it with a default Configuration when nothing has yet, and
 * gives it with a ping URL to WorkManagerWorkaround. enqueue forwards task lists to the same
 * object, and download performs the HTTP fetch for one task.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.didi.tools.ultron.loader.SoLoader
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Ultron's own downloader, used where WorkManager's network constraint never holds: it fetches a
 * task's URL into the task's file. Files are published on the Ultron server (host from the system
 * property ultron.host).
 */
object FileDownloader {
    private const val DEFAULT_HOST = "https://ultron.example"
    const val PING_PATH = "/ultron/ping"

    class TaskInfo(val url: String, val path: String)

    /** Joins the WorkManager workaround to the network state, checking the network at the Ultron host. */
    @JvmStatic
    fun init(context: Context) {
        /**
         * Reads the same system property SoLoader does, so both default to one host; the ping URL
         * is that host followed by PING_PATH.
         */
        val host = System.getProperty(SoLoader.HOST_PROPERTY, DEFAULT_HOST)
        val workManager = try {
            WorkManager.getInstance(context)
        } catch (notInitialized: IllegalStateException) {
            // No start-up provider initialised WorkManager for this app: initialise it here.
            WorkManager.initialize(context, Configuration.Builder().build())
            WorkManager.getInstance(context)
        }
        WorkManagerWorkaround.init(context, workManager, host + PING_PATH)
    }

    /** Queues tasks for the workaround download. */
    @JvmStatic
    fun enqueue(tasks: List<TaskInfo>) = WorkManagerWorkaround.downloadIfNeed(tasks)

    /** Downloads the task's URL, written aside and then renamed over the task's file. */
    fun download(task: TaskInfo): Result<File> = runCatching {
        // runCatching turns every failure, such as a non-200 status, a write error or a failed
        // rename, into a failed Result instead of an exception; success holds the file at
        // task.path.
        val file = File(task.path)
        file.parentFile?.mkdirs()
        // The copy goes to path.part and is renamed onto the target only after it completed; the
        // finally block then deletes the part file, which after a rename no longer exists.
        val part = File(file.path + ".part")
        val connection = URL(task.url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15 * 1000
        connection.readTimeout = 30 * 1000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("download ${task.url} answered ${connection.responseCode}")
            }
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!part.renameTo(file)) {
                throw IOException("cannot write ${file.path}")
            }
            file
        } finally {
            connection.disconnect()
            part.delete()
        }
    }
}
