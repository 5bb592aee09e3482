package com.didi.sdk.business.core.assistantwindow.api.host;

/**
 * The host an assistant window is shown in.
 */
public interface FloatWindowHost {
}
