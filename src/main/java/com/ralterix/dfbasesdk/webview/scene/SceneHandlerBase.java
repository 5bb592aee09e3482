/*
 * Gives a handler an optional SceneCallback that forward delivers results to.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.webview.ParamsBuilder;

public abstract class SceneHandlerBase implements SceneHandler {

    private SceneCallback listener;

    public void setListener(SceneCallback listener) {
        this.listener = listener;
    }

    public final void forward(ParamsBuilder result) {
        // Reads the field once so the null check and the call see the same listener; with none set
        // the result is dropped.
        SceneCallback callback = listener;
        if (callback != null) {
            callback.deliver(result);
        }
    }
}
