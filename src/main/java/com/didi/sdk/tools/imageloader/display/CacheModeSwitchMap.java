package com.didi.sdk.tools.imageloader.display;

import com.didi.sdk.tools.imageloader.ImageLoader;

import kotlin.Metadata;

/**
 * CacheModeSwitchMap - 缓存模式切换映射
 * 
 * <p>将 ImageLoader.CacheMode 映射为 when 分支的序号。</p>
 */
@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 3
)
public final class CacheModeSwitchMap {
    // Indexed by CacheMode ordinal and sized to values().length, so every constant has a slot. A
    // constant not set below keeps 0 and matches none of branches 1 to 4.
    public static final int[] $SwitchMap$com$didi$sdk$tools$imageloader$ImageLoader$CacheMode = new int[ImageLoader.CacheMode.values().length];

    static {
        $SwitchMap$com$didi$sdk$tools$imageloader$ImageLoader$CacheMode[ImageLoader.CacheMode.MEMORY_ONLY.ordinal()] = 1;
        $SwitchMap$com$didi$sdk$tools$imageloader$ImageLoader$CacheMode[ImageLoader.CacheMode.DISK.ordinal()] = 2;
        $SwitchMap$com$didi$sdk$tools$imageloader$ImageLoader$CacheMode[ImageLoader.CacheMode.ALL.ordinal()] = 3;
        $SwitchMap$com$didi$sdk$tools$imageloader$ImageLoader$CacheMode[ImageLoader.CacheMode.NONE.ordinal()] = 4;
    }
}
