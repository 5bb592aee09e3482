/*
 * Contract the app recorder implements: startRecord answers whether recording runs afterwards,
 * isRecording reflects it, and the listener may be replaced or cleared with null.
 */
package com.didi.sdk.audiorecorder.helper.recorder

/**
 * Records from the microphone and reports the keywords spotted in what it records.
 */
interface AudioRecorder {

    interface WordsDetectListener {
        /**
         * @param words the spotter's result, a JSON array of the words spotted
         */
        fun onWordsDetected(words: String)
    }

    fun startRecord(): Boolean

    fun stopRecord()

    val isRecording: Boolean

    fun setWordsDetectListener(listener: WordsDetectListener?)
}
