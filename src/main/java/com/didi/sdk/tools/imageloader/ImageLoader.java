/*
 * Defines the CacheMode values that image loading can choose among.
 */
package com.didi.sdk.tools.imageloader;

/**
 * 图片加载
 */
public class ImageLoader {

    /**
     * 缓存方式
     */
    public enum CacheMode {
        MEMORY_ONLY,
        DISK,
        ALL,
        NONE
    }
}
