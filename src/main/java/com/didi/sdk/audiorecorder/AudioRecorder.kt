/*
 * A process-wide singleton that both records and fans PCM out. startRecord opens an 8 kHz mono
 * AudioRecord and a reader thread; readLoop hands each chunk to every consumer until stopRecord
 * clears recordThread. init adds a KwsModelManager as one more consumer with the stored words
 * listener, and its result loop follows the recording state.
 */
package com.didi.sdk.audiorecorder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.WordsDetectListener
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.audiorecorder.helper.recorder.Supporter.Pcm8kConsumer
import com.didi.sdk.audiorecorder.speechdetect.kws.KwsModelManager
import com.didi.sdk.audiorecorder.utils.AudioRecorderLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's microphone recorder: records 8 kHz 16-bit mono PCM on its own thread and feeds every
 * frame to its consumers, among them the keyword spotter that init sets up.
 */
class AudioRecorder private constructor() : com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder, Supporter {

    /**
     * Copy-on-write so the reader thread can iterate while consumers are added or removed from
     * other threads.
     */
    private val consumers = CopyOnWriteArrayList<Pcm8kConsumer>()
    private var kwsModelManager: KwsModelManager? = null
    private var detectListener: WordsDetectListener? = null
    @Volatile
    private var recordThread: Thread? = null

    /**
     * Sets up keyword spotting on the recorded audio; a later call replaces the spotter.
     */
    @Synchronized
    fun init(context: Context) {
        // The old spotter is stopped and unhooked before its replacement joins, so only one
        // spotter is fed at a time.
        kwsModelManager?.let {
            it.stopLoopResult()
            consumers.remove(it)
        }
        val manager = KwsModelManager(context.applicationContext)
        manager.setDetectListener(detectListener)
        consumers.add(manager)
        kwsModelManager = manager
        manager.init()
        // Replacing the spotter mid-recording starts its result loop at once instead of waiting
        // for the next startRecord.
        if (isRecording) {
            manager.startLoopResult()
        }
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    override fun startRecord(): Boolean {
        if (isRecording) {
            return true
        }
        // getMinBufferSize returns a negative error code on failure, so maxOf then falls back to
        // FRAME_BYTES; a minimum of 640 would be kept.
        val bufferSize = maxOf(
            AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
            FRAME_BYTES
        )
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            AudioRecorderLogger.info(TAG, "startRecord failed (recorder not initialized)")
            record.release()
            return false
        }
        record.startRecording()
        val thread = Thread({ readLoop(record) }, "audio-recorder")
        // Set before the thread starts so readLoop's identity check passes and isRecording is true
        // at once.
        recordThread = thread
        thread.start()
        kwsModelManager?.startLoopResult()
        AudioRecorderLogger.info(TAG, "startRecord")
        return true
    }

    private fun readLoop(record: AudioRecord) {
        val frame = ByteArray(FRAME_BYTES)
        try {
            // stopRecord nulls recordThread, and the loop ends once the read in progress returns.
            while (recordThread === Thread.currentThread()) {
                val length = record.read(frame, 0, frame.size)
                if (length > 0) {
                    // frame is reused for every read, so consumers get a copy trimmed to the bytes
                    // read; reads of zero or an error code are skipped.
                    val copy = frame.copyOf(length)
                    consumers.forEach { it.onPcm8kFeed(copy, length) }
                }
            }
        } finally {
            record.stop()
            record.release()
        }
    }

    @Synchronized
    override fun stopRecord() {
        val thread = recordThread ?: return
        recordThread = null
        kwsModelManager?.stopLoopResult()
        // Waits for readLoop's finally block, so the recorder is stopped and released before
        // stopRecord returns.
        thread.join()
        AudioRecorderLogger.info(TAG, "stopRecord")
    }

    override val isRecording: Boolean
        get() = recordThread != null

    override fun setWordsDetectListener(listener: WordsDetectListener?) {
        // Kept so a spotter created by a later init also gets this listener.
        detectListener = listener
        kwsModelManager?.setDetectListener(listener)
    }

    override fun addPcm8kConsumer(consumer: Pcm8kConsumer) {
        consumers.addIfAbsent(consumer)
    }

    override fun removePcm8kConsumer(consumer: Pcm8kConsumer) {
        consumers.remove(consumer)
    }

    companion object {
        private const val TAG = "AudioRecorder"
        private const val SAMPLE_RATE = 8000

        // 20 ms of 8 kHz 16-bit mono audio
        private const val FRAME_BYTES = 320

        private val instance = AudioRecorder()

        @JvmStatic
        fun getInstance() = instance
    }
}
