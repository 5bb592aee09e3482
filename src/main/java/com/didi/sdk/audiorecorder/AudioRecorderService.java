/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.didi.sdk.audiorecorder;

public interface AudioRecorderService {
}
