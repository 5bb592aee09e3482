/*
 * Declares AudioRecordService, an interface with no methods of its own.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

public interface AudioRecordService {
}
