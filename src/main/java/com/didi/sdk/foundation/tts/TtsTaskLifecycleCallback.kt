/*
 * Declares the per-task start and end notifications a speech engine sends.
 */
package com.didi.sdk.foundation.tts

/**
 * Told when a speech task starts and when it ends (done, failed or cancelled).
 */
interface TtsTaskLifecycleCallback {
    fun onTaskStart(taskId: Int)

    fun onTaskEnd(taskId: Int)
}
