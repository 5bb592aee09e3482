/*
 * Holds one bubble's text in a single public field.
 */
package com.didi.map.sdk.assistant.net.bubble;

/**
 * 气泡文案
 */
public class TextContent {

    public String text;
}
