package com.didi.sdk.business.api;

import com.didi.sdk.foundation.tts.PlayStateListener;

/**
 * Speaks texts for the app's modules; each task is told of by its taskId.
 */
public interface TtsServiceProvider {

    /** @return whether the text was taken; a {@code PlayStateListener2} also hears of errors */
    boolean play(String text, int taskId, PlayStateListener listener);

    void cancel(int taskId);
}
