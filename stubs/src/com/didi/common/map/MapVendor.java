/*
 * Stand-in for the map renderer SDK (outside engine): the vendors a map can be drawn by.
 */
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    DMAP_ONLY,
    TENCENT,
    AMAP,
    GOOGLE
}
