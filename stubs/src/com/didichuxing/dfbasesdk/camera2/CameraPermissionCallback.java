// Stand-in for the face-SDK base library (dfbasesdk): the camera permission screen's callback.
package com.didichuxing.dfbasesdk.camera2;

public interface CameraPermissionCallback {
    void onResult(boolean hasPermission);

    void onDismiss();

    void onMessage(String msg);
}
