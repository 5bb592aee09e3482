/*
 * Receives a ParamsBuilder result produced by a scene handler.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.webview.ParamsBuilder;

public interface SceneCallback {
    void deliver(ParamsBuilder result);
}
