package com.sdk.poibase;

/**
 * 结果回调
 */
public interface ResultCallback<T> {
}
