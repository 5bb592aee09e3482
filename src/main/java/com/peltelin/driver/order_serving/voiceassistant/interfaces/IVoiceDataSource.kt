/*
 * Contract for a pull-based PCM source: call start, poll readPcmData repeatedly, then call stop.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * A source of recorded PCM for the voice assistant.
 */
interface IVoiceDataSource {
    fun start()

    /**
     * The next recorded chunk, or null when none arrived in time.
     */
    fun readPcmData(): ByteArray?

    fun stop()
}
