/*
 * Contract for handlers of one scene's H5 events; the shown implementations return true only when
 * they act on the event.
 */
package com.ralterix.dfbasesdk.webview.scene;

import org.json.JSONObject;

/**
 * 场景事件处理器
 * 用来处理一个具体场景的事件。
 */
public interface SceneHandler {

    /**
     * 处理来自于H5页面的事件
     */
    boolean handleEvent(String event, JSONObject params);

    void onFinish();
}
