/*
 * Wraps Android TextToSpeech for playback keyed by taskId. The engine initialises asynchronously:
 * play() calls made before onInit wait in pending, in arrival order, and are spoken once init
 * succeeds or failed back if it does not. Each utterance uses the taskId as its utterance id, so
 * the progress listener maps engine events back to the task. The listeners map is the one record
 * of live tasks, and whichever of onDone, onError, cancel, an init failure or a speak failure
 * removes an entry first is the only path that reports it.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.didi.sdk.foundation.tts.SpiDepsApi
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Speaks through Android's TextToSpeech. Texts played before the engine is ready wait for it;
 * each task is reported to its listener and to the lifecycle callback by its taskId.
 */
internal class TextToSpeechSynthesizer(context: Context) {

    private val listeners = ConcurrentHashMap<Int, TtsPlayer.Listener>()
    private val pending = LinkedHashMap<Int, String>()
    private var lifecycleCallback: TtsTaskLifecycleCallback? = null
    private var ready = false
    private var failed = false

    /**
     * The init callback can arrive after construction, so onInit takes the same lock as play() and
     * cancel().
     */
    private val tts: TextToSpeech = TextToSpeech(context) { status -> onInit(status) }

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            // A cancelled task has no listener left: what the engine still says of it is dropped
            override fun onStart(utteranceId: String) {
                // toInt() works because speak() always passes taskId.toString() as the utterance
                // id.
                val taskId = utteranceId.toInt()
                if (listeners.containsKey(taskId)) {
                    lifecycleCallback?.onTaskStart(taskId)
                }
            }

            override fun onDone(utteranceId: String) {
                val taskId = utteranceId.toInt()
                // Removing before reporting means completion is reported at most once, even when
                // cancel() competes for the same entry.
                val listener = listeners.remove(taskId) ?: return
                listener.onNewSegmentComplete(taskId)
                lifecycleCallback?.onTaskEnd(taskId)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                val taskId = utteranceId.toInt()
                // Logged before the lookup, so errors of tasks already removed are still logged
                // though no listener is told.
                SpiDepsApi.logWarning("tts segment error, taskId = $taskId")
                val listener = listeners.remove(taskId) ?: return
                listener.onSegmentError(taskId)
                lifecycleCallback?.onTaskEnd(taskId)
            }
        })
    }

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        lifecycleCallback = callback
    }

    @Synchronized
    fun play(text: String, taskId: Int, listener: TtsPlayer.Listener): Boolean {
        // Once init has failed, every later play() fails at once: the error goes to the listener
        // before false is returned, and the listener is never stored.
        if (failed) {
            listener.onTTSPlayerError(taskId)
            return false
        }
        // Stored before speaking so progress callbacks that come quickly find it. A repeated
        // taskId replaces the earlier listener.
        listeners[taskId] = listener
        if (!ready) {
            // True here only means accepted; a later init failure reports through
            // onTTSPlayerError. A repeated taskId keeps its first queue position but takes the
            // newer text, since LinkedHashMap keeps insertion order on overwrite.
            pending[taskId] = text
            return true
        }
        return speak(text, taskId)
    }

    @Synchronized
    fun cancel(taskId: Int): Boolean {
        pending.remove(taskId)
        // An unknown or already finished task returns false without stopping the engine or
        // reporting an end.
        listeners.remove(taskId) ?: return false
        tts.stop()
        // The end is reported here because the progress callbacks will find no listener for this
        // task.
        lifecycleCallback?.onTaskEnd(taskId)
        return true
    }

    @Synchronized
    fun release() {
        // Drops every task without notifying listeners or the lifecycle callback, then shuts the
        // engine down.
        pending.clear()
        listeners.clear()
        tts.shutdown()
    }

    @Synchronized
    private fun onInit(status: Int) {
        SpiDepsApi.logDebug("tts init, status = $status")
        if (status == TextToSpeech.SUCCESS) {
            ready = true
            // Queued texts are spoken in the order play() received them, and QUEUE_ADD keeps that
            // order inside the engine.
            pending.forEach { (taskId, text) -> speak(text, taskId) }
        } else {
            failed = true
            // Only queued tasks are failed here. Removing their listeners makes any later engine
            // callback for them a no-op, and no onTaskStart was ever sent for them.
            pending.keys.forEach { taskId -> listeners.remove(taskId)?.onTTSPlayerError(taskId) }
        }
        // Cleared in both branches, so pending holds entries only while ready and failed are both
        // still false.
        pending.clear()
    }

    private fun speak(text: String, taskId: Int): Boolean {
        // QUEUE_ADD appends behind whatever is already playing or queued instead of interrupting
        // it.
        val result = tts.speak(text, TextToSpeech.QUEUE_ADD, null, taskId.toString())
        if (result != TextToSpeech.SUCCESS) {
            // A rejected utterance gets no start or end from the engine, so the error is reported
            // here and no onTaskEnd follows.
            listeners.remove(taskId)?.onTTSPlayerError(taskId)
            return false
        }
        return true
    }
}
