/*
 * Lets listeners tap the recorded PCM; AudioRecorder passes every consumer the same fresh copy of
 * each chunk, with its length.
 */
package com.didi.sdk.audiorecorder.helper.recorder

/**
 * Hands the recorded audio on to its consumers.
 */
interface Supporter {

    /**
     * Takes 8 kHz, 16-bit mono PCM as it is recorded.
     */
    interface Pcm8kConsumer {
        fun onPcm8kFeed(audioFrame: ByteArray, length: Int)
    }

    fun addPcm8kConsumer(consumer: Pcm8kConsumer)

    fun removePcm8kConsumer(consumer: Pcm8kConsumer)
}
