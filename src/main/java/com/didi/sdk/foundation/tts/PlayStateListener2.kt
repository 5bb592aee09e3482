/*
 * Adds per-task error and interruption notifications to the playback callbacks.
 */
package com.didi.sdk.foundation.tts

interface PlayStateListener2 : PlayStateListener {


        fun onPlayError(taskId: Int)

        fun onPlayInterrupt(taskId: Int)
    }
