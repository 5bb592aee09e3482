/*
 * An immutable pair of flags fixed at construction; autoResume is stored and returned as given
 * even when the camera is disabled.
 */
package com.didi.safety.onesdk;

/**
 * 拍摄流程配置: whether the flow uses the camera, and whether the camera resumes by itself when
 * the host activity resumes.
 */
public class DetectConfig {
    private final boolean cameraEnabled;
    private final boolean autoResume;

    public DetectConfig(boolean cameraEnabled, boolean autoResume) {
        this.cameraEnabled = cameraEnabled;
        this.autoResume = autoResume;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean isAutoResume() {
        return autoResume;
    }
}
