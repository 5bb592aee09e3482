/*
 * Streams PCM audio chunks from a voice data source to the speech server on an IO coroutine.
 * startSendData launches one loop that first gets a source through startDataSrc, then reads and
 * forwards chunks until the source field is cleared or the coroutine is cancelled. stopDataSrc
 * stops and clears the source, which also ends that loop. onDestroyTask additionally cancels the
 * scope, so later launches never run.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecorder
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.AppProvider
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.xiaoju.didispeech.client.DriverSpeechServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PcmSendTask {

    /**
     * Null reads allowed before the source is recreated; the counter is reset only in
     * startDataSrc, not after a successful read.
     */
    private val MAX_RETRY_COUNT = 100
    private var mRetryCount = 0
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)
    private var mVoiceDataSrc: IVoiceDataSource? = null
    private var mSendJob: Job? = null

    @Synchronized
    fun startSendData() {
        // Returns early while a data source exists or a send loop is still starting or running.
        if (mVoiceDataSrc != null || mSendJob?.isActive == true) {
            return
        }
        AppLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> startSendData")
        mSendJob = mCoroutineScope.launch {
            startDataSrc()
            while (isActive && mVoiceDataSrc != null) {
                val data = mVoiceDataSrc?.readPcmData()
                if (data != null) {
                    try {
                        val server = DriverSpeechServer.getInstance(AppProvider.getInstance().context)
                        // A send failure is only printed, and the loop moves on to the next read.
                        server.sendPcmData(data, data.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Count empty reads; once the limit is reached the data source is restarted
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        mRetryCount++
                    } else {
                        // With the limit of 100, reads 1 to 100 that return null raise the count
                        // to 100, and the 101st null read recreates the source and resets the
                        // count.
                        startDataSrc()
                    }
                }
            }

            // Runs on cancellation too, because cancellation only makes isActive false, so the
            // source is always released when the loop exits.
            stopDataSrc()
        }
    }

    private fun startDataSrc() {
        AppLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> startDataSrc")
        stopDataSrc()

        // Wait until the recorder is running before creating the data source.
        while (mCoroutineScope.isActive && mVoiceDataSrc == null) {
            if (AudioRecorder.getInstance().isRecording) {
                mVoiceDataSrc = VoiceAssistantHelper.Factory.create()
            }
        }

        mVoiceDataSrc?.start()
        mRetryCount = 0
    }

    fun stopDataSrc() {
        AppLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> stopDataSrc")
        mVoiceDataSrc?.stop()
        mVoiceDataSrc = null
    }

    fun onDestroyTask() {
        AppLogger.getInstance().log("VoiceAssistantHelper -> ", "PcmSendTask -> onDestroyTask")
        stopDataSrc()
        // Cancelling stops the send loop and any recorder wait.
        mCoroutineScope.cancel()
    }
}
