/*
 * Builds a lookup table, filled once when the class loads, that turns each ImageLoader.CacheMode
 * ordinal into a branch number from 1 to 4.
 */
package com.didi.sdk.tools.imageloader.display;

import com.didi.sdk.tools.imageloader.ImageLoader;

/**
 * CacheModeSwitchMap - 缓存模式切换映射
 * 
 * <p>将 ImageLoader.CacheMode 映射为 when 分支的序号。</p>
 */
public final class CacheModeSwitchMap {
    /**
     * The table is sized by the enum's value count, and any slot not assigned below stays 0.
     */
    public static final int[] BRANCH_BY_CACHE_MODE = new int[ImageLoader.CacheMode.values().length];

    static {
        BRANCH_BY_CACHE_MODE[ImageLoader.CacheMode.MEMORY_ONLY.ordinal()] = 1;
        BRANCH_BY_CACHE_MODE[ImageLoader.CacheMode.DISK.ordinal()] = 2;
        BRANCH_BY_CACHE_MODE[ImageLoader.CacheMode.ALL.ordinal()] = 3;
        BRANCH_BY_CACHE_MODE[ImageLoader.CacheMode.NONE.ordinal()] = 4;
    }
}
