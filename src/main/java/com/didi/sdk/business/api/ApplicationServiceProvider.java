package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Receives the application's start, from the Application's onCreate.
 */
public interface ApplicationServiceProvider {
    void onCreate(Application application);
}
