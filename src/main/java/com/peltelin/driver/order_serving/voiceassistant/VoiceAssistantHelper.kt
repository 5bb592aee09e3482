/*
 * Bridges the app's AudioRecorder to IVoiceDataSource. The recorder pushes PCM frames into an
 * unbounded blocking queue, and the assistant pulls them with a short timeout. start subscribes to
 * the recorder, and stop unsubscribes and drops any unread frames.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecorder
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class VoiceAssistantHelper {

    object Factory {
        /**
         * A data source of the app's recorder.
         */
        fun create(): IVoiceDataSource? = RecorderDataSource(AudioRecorder.getInstance())
    }

    /**
     * Queues the recorder's PCM from start to stop.
     */
    private class RecorderDataSource(private val recorder: AudioRecorder) : IVoiceDataSource, Supporter.Pcm8kConsumer {
        private val queue = LinkedBlockingQueue<ByteArray>()

        override fun start() {
            recorder.addPcm8kConsumer(this)
        }

        /**
         * Waits up to 100 ms, then gives null, so a reader loop never blocks longer than that per
         * call.
         */
        override fun readPcmData(): ByteArray? = queue.poll(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

        override fun stop() {
            recorder.removePcm8kConsumer(this)
            // Clearing after removal discards frames queued before stop, so a later start does not
            // read them.
            queue.clear()
        }

        override fun onPcm8kFeed(audioFrame: ByteArray, length: Int) {
            // Copies only the first length bytes, so the queued chunk is independent of the
            // recorder's array and carries no trailing bytes; offer on the unbounded queue always
            // succeeds.
            queue.offer(audioFrame.copyOf(length))
        }
    }

    companion object {
        private const val READ_TIMEOUT_MILLIS = 100L
    }
}
