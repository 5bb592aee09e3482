/*
 * Declares what the assistant can ask of the currently picked point: its name, address,
 * coordinates, city, base info and poi id, plus toggling selection, resetting, and refreshing the
 * poi id with or without options.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.AssistantOptions;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * 助手对当前选点的操作
 */
public interface AssistantDelegate {

    void setSelectable(boolean selectable);

    void reset();

    String getName();

    String getAddress();

    Latlng getLatlng();

    String getCity();

    RpcPoiBaseInfo getPoiBaseInfo();

    void refreshPoiId(boolean flag);

    void refreshPoiIdWithOptions(boolean flag, AssistantOptions options);

    String getPoiId();
}
