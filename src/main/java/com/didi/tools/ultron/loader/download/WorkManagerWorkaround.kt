/*
 * Holds download tasks in a queue and runs them through FileDownloader only once a network that
 * Android reports as connected but unvalidated has been confirmed reachable with a direct HEAD
 * request. Network state changes arrive through onStateChanged from a NetworkStateTracker that
 * init registers. The first confirmed check starts one endless consumer of the queue. Failed
 * downloads are collected and retried whenever a connected state passes the same check. init must
 * run before any state change, since the check reads networkCheckUrl.
 */
package com.didi.tools.ultron.loader.download

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import com.didi.tools.ultron.loader.download.FileDownloader.TaskInfo
import com.ultron.log.core.UltronLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

@SuppressLint("RestrictedApi")
internal object WorkManagerWorkaround : NetworkStateTracker.StateListener<NetworkStateTracker.NetworkState> {

    /**
     * Only ever changes from false to true, so the consumer loop is started at most once.
     */
    private var useWorkaround: Boolean = false
    /**
     * Unlimited capacity means send never suspends. Queued tasks wait here until
     * startWorkaroundDownload has begun receiving.
     */
    private val pendingTaskQueue = kotlinx.coroutines.channels.Channel<TaskInfo>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    private lateinit var workManager: WorkManager
    private lateinit var networkCheckUrl: String
    /**
     * Written from IO coroutines and drained in retryFailedTasks, hence the synchronized wrapper.
     */
    private val failedTasks = Collections.synchronizedList(mutableListOf<TaskInfo>())
    private val TAG = UltronLog.makeTag("WorkManagerWorkaround")

    internal fun init(context: Context, workManager: WorkManager, networkCheckUrl: String) {
        this.workManager = workManager
        this.networkCheckUrl = networkCheckUrl
        try {
            val stateTracker = NetworkStateTracker(context)
            // Any exception here is swallowed, which leaves no listener, so queued tasks are never
            // downloaded.
            stateTracker.addListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onStateChanged(state: NetworkStateTracker.NetworkState?) {
        if (state == null) return
        GlobalScope.launch {
            // 已连接但未验证时，自行检测网络
            if (state.isConnected() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !state.isValidated()) {
                val validated = recheckNetworkValidated()
                if (validated) {
                    if (!useWorkaround) {
                        useWorkaround = true
                        startWorkaroundDownload() // 使用自定义的下载引擎
                    }
                }
            }
            // This runs on every connected state, independently of the first block, so failures
            // can be retried after the workaround is active.
            if (state.isConnected() && failedTasks.isNotEmpty()) {
                val validated = recheckNetworkValidated()
                if (validated) {
                    retryFailedTasks()
                }
            }
        }
    }

    private suspend fun recheckNetworkValidated(): Boolean {
        return withContext(Dispatchers.IO) {
            var urlConnection: HttpURLConnection? = null
            try {
                val httpUrl = URL(networkCheckUrl)
                urlConnection = httpUrl.openConnection() as HttpURLConnection
                urlConnection.connectTimeout = 15 * 1000
                urlConnection.readTimeout = 15 * 1000
                urlConnection.requestMethod = "HEAD"
                // A successful connect counts as validated. The response code is never read, and
                // any exception, including a 15-second timeout, yields false.
                urlConnection.connect()
                UltronLog.getLogger().info(TAG, "Recheck network state validated=true")
                return@withContext true
            } catch (e: Exception) {
                UltronLog.getLogger().info(TAG, "Recheck network state validated=false")
                return@withContext false
            } finally {
                urlConnection?.disconnect()
            }
        }
    }

    private fun retryFailedTasks() = GlobalScope.launch {
        UltronLog.getLogger().info(TAG, "Retry failed tasks")
        // Copying and clearing under the list's lock means tasks that fail again during this pass
        // are re-added for the next retry, not lost.
        val queue = synchronized(failedTasks) { ArrayList(failedTasks).also { failedTasks.clear() } }
        queue.forEach { task ->
            withContext(Dispatchers.IO) {
                val result = FileDownloader.download(task)
                if (result.exceptionOrNull() != null) {
                    failedTasks.add(task)
                }
                result
            }
        }
    }

    private fun startWorkaroundDownload() = GlobalScope.launch {
        UltronLog.getLogger().info(TAG, "Start workaround download")
        // Never exits. receive suspends while the queue is empty, and tasks are downloaded one at
        // a time.
        while (true) {
            val nextTask = pendingTaskQueue.receive()
            withContext(Dispatchers.IO) {
                val result = FileDownloader.download(nextTask)
                if (result.exceptionOrNull() != null) {
                    failedTasks.add(nextTask)
                }
                result
            }
        }
    }

    /**
     * The returned Job completes once the tasks are queued, not when they have been downloaded.
     */
    fun downloadIfNeed(tasks: List<TaskInfo>): Job {
        return GlobalScope.launch {
            tasks.forEach {
                pendingTaskQueue.send(it)
            }
        }
    }
}
