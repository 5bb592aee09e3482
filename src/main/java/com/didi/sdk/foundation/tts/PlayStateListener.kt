/*
 * Callbacks for per-task playback start and completion, plus voice-state changes.
 */
package com.didi.sdk.foundation.tts

interface PlayStateListener {

        fun onPlayStart(taskId: Int)

        fun onPlayComplete(taskId: Int)

        fun onVoicePlayStateChanged(start: Boolean)
    }
