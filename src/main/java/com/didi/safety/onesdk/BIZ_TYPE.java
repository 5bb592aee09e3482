/*
 * Lists the two detection flows a host can start: global face and audio.
 */
package com.didi.safety.onesdk;

/**
 * 业务类型: which detection flow the host started.
 */
public enum BIZ_TYPE {
    TYPE_GLOBAL_FACE,
    TYPE_AUDIO
}
