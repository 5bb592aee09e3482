/*
 * Wraps AlphaManager's detect for CameraEngine's frames and keeps a detecting flag that every
 * detect call sets and stop clears, so after a pause or stop it turns true again at the next frame
 * that is detected.
 */
package com.didi.safety.onesdk.detector;

import com.didi.safety.onesdk.detect.CameraEngine;
import com.didichuxing.alphaonesdk.AlphaManager;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * Runs the camera engine's preview frames through the algorithm engine; it is detecting from the
 * first frame until the engine pauses or stops it.
 */
public class Detector {
    private volatile boolean detecting;

    public Detector(CameraEngine engine) {
    }

    public DetectResultBean detect(byte[] nv21, int width, int height) {
        detecting = true;
        return AlphaManager.getInstance().detect(nv21, width, height);
    }

    public void stop() {
        detecting = false;
    }

    public boolean isDetecting() {
        return detecting;
    }
}
