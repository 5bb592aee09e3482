package com.ralterix.dfbasesdk.webview;

/**
 * Posted when an H5 scene has completed its step and the page may move on.
 */
public class SceneChangedEvent {
}
