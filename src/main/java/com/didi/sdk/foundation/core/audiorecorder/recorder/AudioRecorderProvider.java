/*
 * Implements AudioRecorderService; the class declares no members of its own.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import com.didi.sdk.audiorecorder.AudioRecorderService;

public class AudioRecorderProvider implements AudioRecorderService {
}
