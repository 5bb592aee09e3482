package com.ralterix.dfbasesdk.webview.scene;

import org.json.JSONObject;

/**
 * 将事件处理转交给内部的场景事件处理器。
 */
public class SceneDelegate extends SceneHandlerBase {

    /**
     * 当前场景的事件处理器。
     */
    private SceneHandler handler;

    public SceneDelegate() {
        // Starts with a handler that ignores every event, so calls never reach null.
        this.handler = new DefaultSceneHandler();
    }

    @Override
    public boolean handleEvent(String event, JSONObject params) {
        return handler.handleEvent(event, params);
    }
    @Override
    public void onFinish() {
        handler.onFinish();
    }
}
