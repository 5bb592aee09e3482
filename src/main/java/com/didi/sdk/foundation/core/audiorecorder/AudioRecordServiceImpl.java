/*
 * Implements AudioRecordService; the class declares no members of its own.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;

public class AudioRecordServiceImpl implements AudioRecordService {
}
