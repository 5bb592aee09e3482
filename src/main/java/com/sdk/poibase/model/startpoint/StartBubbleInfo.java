/*
 * A bubble has an icon string and top and bottom text lines, each with content and two colours
 * held as strings, and any field may be null.
 */
package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

/**
 * 上车点气泡信息
 */
public class StartBubbleInfo implements Serializable {

    public String bubbleIcon;
    public BubbleText bubbleTop;
    public BubbleText bubbleBottom;

    /**
     * 气泡中的一行文字
     */
    public static class BubbleText implements Serializable {
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
