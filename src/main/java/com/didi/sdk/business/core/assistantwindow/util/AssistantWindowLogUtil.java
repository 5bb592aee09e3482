/*
 * Holds the log tag AssistantWindow, and the private constructor blocks instantiation.
 */
package com.didi.sdk.business.core.assistantwindow.util;

public final class AssistantWindowLogUtil {
    public static final String TAG = "AssistantWindow";

    private AssistantWindowLogUtil() {
    }
}
