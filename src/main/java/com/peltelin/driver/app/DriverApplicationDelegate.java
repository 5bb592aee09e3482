/*
 * Implements the ApplicationServiceProvider hook to initialise the AudioRecorder singleton with
 * the Application at start-up. VoiceAssistantHelper's recorder data source later reads from that
 * singleton.
 */
package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.audiorecorder.AudioRecorder;
import com.didi.sdk.business.api.ApplicationServiceProvider;

/**
 * The driver app's start, handed on by DriverApp: modules that start with the app join here.
 */
public class DriverApplicationDelegate implements ApplicationServiceProvider {
    @Override
    public void onCreate(Application application) {
        AudioRecorder.getInstance().init(application);
    }
}
