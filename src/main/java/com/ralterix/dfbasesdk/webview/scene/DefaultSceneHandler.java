/*
 * Fallback scene handler that only logs; returning false from handleEvent reports every event as
 * not consumed.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.utils.Logger;

import org.json.JSONObject;

public class DefaultSceneHandler implements SceneHandler {

    @Override
    public boolean handleEvent(String event, JSONObject params) {
        Logger.log("do nothing...");
        return false;
    }

    @Override
    public void onFinish() {
        Logger.log("do nothing...");
    }
}
