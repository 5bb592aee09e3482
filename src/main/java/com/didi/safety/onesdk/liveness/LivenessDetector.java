/*
 * Compares each frame's detected brightness with the previous frame's and, the first time they
 * differ by at least MOTION_THRESHOLD, sends MSG_PASSED through the engine's message method.
 * setEngine attaches and unpauses; stop detaches and resets the baseline and the passed flag, so
 * the next setEngine starts a fresh check.
 */
package com.didi.safety.onesdk.liveness;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.didi.safety.onesdk.DetectConfig;
import com.didi.safety.onesdk.callback.InitCallback;
import com.didi.safety.onesdk.detect.CameraEngine;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * 活体检测: a live subject moves, so the frames' brightness changes. Once two successive frames
 * differ by MOTION_THRESHOLD or more, the engine reports MSG_PASSED once. Paused, it ignores
 * frames; stopped, it is detached from the engine.
 */
public class LivenessDetector {
    public static final String MSG_PASSED = "liveness_passed";
    static final float MOTION_THRESHOLD = 8f;

    private final InitCallback initCallback;
    private CameraEngine engine;
    private volatile boolean paused;
    /**
     * -1 means no baseline yet, so the first frame only stores its brightness. Brightness 100,
     * 106, 115 passes on 115, as 6 falls short and 9 reaches the threshold.
     */
    private float lastBrightness = -1f;
    private boolean passed;

    public LivenessDetector(Context context, GLSurfaceView view, DetectConfig config, InitCallback callback) {
        this.initCallback = callback;
    }

    public void setEngine(CameraEngine engine) {
        this.engine = engine;
        this.paused = false;
        if (initCallback != null) {
            initCallback.onInit(true, "liveness");
        }
    }

    public void onFrame(DetectResultBean result) {
        // Reads engine once so the check and the message call use the same reference even if stop
        // runs between them.
        CameraEngine current = engine;
        if (current == null || paused || passed || result == null) {
            return;
        }
        if (lastBrightness >= 0 && Math.abs(result.brightness - lastBrightness) >= MOTION_THRESHOLD) {
            passed = true;
            current.message(MSG_PASSED);
        }
        lastBrightness = result.brightness;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        engine = null;
        lastBrightness = -1f;
        passed = false;
    }
}
