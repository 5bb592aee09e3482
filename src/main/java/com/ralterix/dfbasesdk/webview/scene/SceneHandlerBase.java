package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.webview.ParamsBuilder;

public abstract class SceneHandlerBase implements SceneHandler {

    private SceneCallback deliver;

    public void setListener(SceneCallback result) {
        this.deliver = result;
    }

    public final void forward(ParamsBuilder result) {
        // Read once into a local so the null check and the call use the same listener.
        SceneCallback callback = deliver;
        if (callback != null) {
            callback.deliver(result);
        }
    }
}
