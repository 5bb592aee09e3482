/*
 * Streams detection events: camera info, text messages, each frame with its detection result, and
 * errors.
 */
package com.didi.safety.onesdk.callback;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectCallback {
    void onError(Throwable e);

    void onCameraInfo(OneSdkCameraInfo info);

    void onMessage(String msg);

    void onFrame(byte[] frame, DetectResultBean result);
}
