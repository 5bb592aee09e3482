package com.sdk.poibase;

/**
 * 定位更新回调，随参数在 AddressParam 与 PoiSelectParam 之间传递
 */
public interface LocationUpdateCallback {
}
