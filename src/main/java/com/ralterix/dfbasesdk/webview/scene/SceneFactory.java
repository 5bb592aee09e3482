/*
 * Maps a scene id to its handler; a null or unrecognised scene id falls back to
 * DefaultSceneHandler.
 */
package com.ralterix.dfbasesdk.webview.scene;

/**
 * 场景事件处理工厂
 * 根据场景ID来创建一个场景事件处理器。
 */
public class SceneFactory {

    public static SceneHandler create(String scene, String url, int method, String param) {
        SceneHandler handler;

        if ("scene_appeal".equals(scene)) {
            handler = new AppealHandler(url, method);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // param must be non-null on this branch; any occurrence of va=1, as in a=2&va=1, sets
            // verified.
            boolean verified = param.contains("va=1");
            handler = new SignFaceAgreementHandler(verified);
        } else {
            handler = new DefaultSceneHandler();
        }

        return handler;
    }
}
