package com.sdk.poibase;

import android.app.Activity;

/**
 * 统一处理Activity result
 */
public interface ActivityResultHandler {

    // request code作为区分
    void handleActivityResult(int requestCode, int resultCode, Activity callbackActivity);
}
