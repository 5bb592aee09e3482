package com.sdk.poibase;

/**
 * 搜索回调
 */
public interface SearchCallback {
}
