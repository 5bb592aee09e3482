/*
 * Callbacks CameraEngine uses for the opened camera's details and for text messages such as
 * MSG_PASSED.
 */
package com.didi.safety.onesdk.listener;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;

public interface EngineListener {
    void onCameraInfo(OneSdkCameraInfo cameraInfo);

    void onError(Exception e);

    void onMessage(String msg);
}
