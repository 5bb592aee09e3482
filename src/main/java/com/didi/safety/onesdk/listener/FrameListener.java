/*
 * Receives each preview frame's raw bytes with its detection result, null when no detector is set.
 */
package com.didi.safety.onesdk.listener;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface FrameListener {
    void onFrame(byte[] frame, DetectResultBean result);
}
