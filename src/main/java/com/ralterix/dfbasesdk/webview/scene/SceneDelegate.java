package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.utils.EventBus2;
import com.ralterix.dfbasesdk.webview.ParamsBuilder;

import org.greenrobot.eventbus.Subscribe;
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

    /**
     * Switches to the handler SceneFactory picks for the page's scene; until onFinish, the
     * results its handler posts on EventBus2 are forwarded to the listener.
     */
    public void setScene(String scene, String url, int method, String param) {
        this.handler = SceneFactory.create(scene, url, method, param);
        EventBus2.register(this);
    }

    @Subscribe
    public void onSceneResult(ParamsBuilder result) {
        forward(result);
    }

    @Override
    public boolean handleEvent(String event, JSONObject params) {
        return handler.handleEvent(event, params);
    }
    @Override
    public void onFinish() {
        handler.onFinish();
        EventBus2.unregister(this);
    }
}
