/*
 * Plain fields, all zero or false until the engine fills them.
 */
package com.didi.safety.onesdk.callback;

/**
 * The camera the engine opened and its preview size.
 */
public class OneSdkCameraInfo {
    public int cameraId;
    public boolean front;
    public int orientation;
    public int previewWidth;
    public int previewHeight;
}
