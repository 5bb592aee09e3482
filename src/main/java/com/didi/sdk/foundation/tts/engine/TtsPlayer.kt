/*
 * Speaks text through one shared, lazily created TextToSpeechSynthesizer held by a process-wide
 * object. init must run before the first play, because play builds the engine from the stored
 * application context. A lifecycle callback set before the engine exists is kept and handed to it
 * on creation; later changes are passed straight to the existing engine. cancel and release act
 * only when an engine has been created.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

/**
 * 用户封装tts的行为,使其更容易使用
 */
object TtsPlayer {
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    /**
     * Calling play before init throws UninitializedPropertyAccessException here.
     */
    private lateinit var mContext: Context

    /**
     * Kept so that an engine created later by play still receives the callback.
     */
    private var mListener: TtsTaskLifecycleCallback? = null

    interface Listener {
        /**
         * 播放完成
         */
        fun onNewSegmentComplete(id: Int)

        /**
         * 播放出错
         */
        fun onSegmentError(id: Int)

        /**
         * TTS组件错误
         */
        fun onTTSPlayerError(id: Int)
    }

    @Synchronized
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        var engine = mSpeechEngine
        if (engine == null) {
            // Built on the first play rather than in init, and given whatever callback is already
            // stored.
            engine = TextToSpeechSynthesizer(mContext)
            engine.setTaskLifecycleListener(mListener)
            mSpeechEngine = engine
        }
        return engine.play(text, taskId, listener)
    }

    // Failures while cancelling are swallowed and reported as null
    fun cancel(taskId: Int) = runCatching { mSpeechEngine?.cancel(taskId) }.getOrNull()

    // Failures while releasing are swallowed and reported as null
    fun release() = runCatching { mSpeechEngine?.release() }.getOrNull()

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        mListener = callback
        // Without an engine, only the stored value changes until play creates one.
        mSpeechEngine?.setTaskLifecycleListener(callback)
    }
}
