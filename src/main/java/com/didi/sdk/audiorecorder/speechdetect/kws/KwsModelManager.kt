/*
 * Spots keywords in 8 kHz PCM audio from the recorder. init loads the Spot library remotely, and
 * then initKws checks a remote switch and starts the engine from three locally cached model files.
 * Audio frames reach the engine only after initFlag is set. A Runnable on the main thread polls
 * the engine's result every resultLoopTimeInMillis and passes non-empty results to the listener.
 */
package com.didi.sdk.audiorecorder.speechdetect.kws

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import cn.org.wenet.wekws.Spot
import com.didi.sdk.audiorecorder.utils.AudioRecorderLogger
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.WordsDetectListener
import com.didi.sdk.audiorecorder.helper.recorder.Supporter.Pcm8kConsumer
import com.didi.tools.ultron.loader.LoadCallback

internal class KwsModelManager(context: Context) : Pcm8kConsumer {

    private val localCache by lazy { KwsModelFileCache(context) }
    /**
     * This is computed once. A newer config saved later by initKws is not seen by this instance.
     */
    private val cacheConfig by lazy { localCache.load() ?: KwsModelFileConfig.defaultConfig() }
    private val downloader by lazy { KwsModelFileDownloader(context) }
    private val sdk by lazy { Spot() }
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var resultLoopTimeInMillis = DEFAULT_KWS_LOOP_TIME_IN_MILLIS
    private var initFlag = false
    private var detectListener: WordsDetectListener? = null

    // Polls the detection result and re-schedules itself while initialized
    private val resultLoopTask: Runnable by lazy {
        Runnable {
            AudioRecorderLogger.d(KWS_TAG, "_resultLoopTask run. _initFlag = $initFlag")
            if(initFlag) {
                try {
                    val result = sdk.result
                    Log.d(KWS_TAG, result)
                    // A result of "[]" counts as no detection.
                    if(!StringUtils.isEmpty(result) && result != "[]") {
                        detectListener?.onWordsDetected(result)
                    }
                    // Rescheduling happens only on success, so a thrown error ends the polling
                    // until startLoopResult is called again.
                    performStartLoopResult()
                } catch (t: Throwable) {
                    AudioRecorderLogger.d(KWS_TAG, t.message)
                    t.printStackTrace()
                }
            }
        }
    }

    fun init() {
        sdk.loadRemote(object : LoadCallback {
            override fun onSuccess() {
                initKws()
            }

            // A load failure is ignored, so initFlag stays false and feeding and polling do
            // nothing.
            override fun onFailure(t: Throwable) {}
        })
    }

    fun setDetectListener(detectListener: WordsDetectListener?) {
        this.detectListener = detectListener
    }

    fun startLoopResult() {
        if (initFlag) {
            AudioRecorderLogger.d(KWS_TAG, "kws startLoopResult")
            performStartLoopResult()
        }
    }

    private fun performStartLoopResult() {
        // Removing first means repeated starts leave one pending run, not several.
        handler.removeCallbacks(resultLoopTask)
        handler.postDelayed(resultLoopTask, resultLoopTimeInMillis)
    }

    fun stopLoopResult() {
        AudioRecorderLogger.d(KWS_TAG, "kws stopLoopResult")
        handler.removeCallbacks(resultLoopTask)
    }

    override fun onPcm8kFeed(audioFrame: ByteArray, length: Int) {
        if (initFlag) {
            try {
                sdk.acceptWaveformByte(audioFrame)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun initKws() {
        // Returning here leaves initFlag false.
        if (!KwsModelFileApollo.isAllow()) {
            AudioRecorderLogger.d(KWS_TAG, "kws init cancel. (apollo disallow)")
            return
        }
        AudioRecorderLogger.d(KWS_TAG, "kws init begin")
        KwsModelFileApollo.load {
            // The remote value is in seconds, so 5 gives 5000 ms. Zero or a negative value keeps
            // the 10000 ms default.
            if (it > 0) {
                resultLoopTimeInMillis = it * 1000L
            }
        }?.let {
            // A newer remote version is downloaded and saved in the background, but this call
            // still starts from the old cacheConfig.
            if (it.version > cacheConfig.version) {
                AudioRecorderLogger.d(KWS_TAG, "kws init -> config changed")
                downloader.download(it, true) {
                    localCache.save(it)
                }
            }
        }
        val files = downloader.checkDownloadedFiles(cacheConfig)
        // When cached files are missing, they are downloaded and the method returns. Nothing here
        // calls init again after the download.
        if (files == null) {
            AudioRecorderLogger.d(KWS_TAG, "kws init cancel (local cache is empty)")
            downloader.download(cacheConfig,false) {
                AudioRecorderLogger.d(KWS_TAG, "kws local cache restore succeed")
            }
            return
        } else {
            AudioRecorderLogger.d(KWS_TAG, "kws init by local cache\uff1a$cacheConfig")
        }
        // The three paths are passed in the Triple's order, so that order must match what the
        // engine expects.
        sdk.init(files.first.absolutePath, files.second.absolutePath, files.third.absolutePath, 1)
        performStartLoopResult()
        initFlag = true
        AudioRecorderLogger.d(KWS_TAG, "kws init success")
    }

    companion object {
        const val KWS_TAG = "[KWS]"
        private const val DEFAULT_KWS_LOOP_TIME_IN_MILLIS = 10000L
    }
}
