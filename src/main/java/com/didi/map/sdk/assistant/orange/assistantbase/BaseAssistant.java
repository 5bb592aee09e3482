/*
 * Supplies do-nothing defaults for every AssistantDelegate method shown here. Setters, reset and
 * refresh calls do nothing and each getter returns null, so a subclass overrides only the members
 * it needs.
 */
package com.didi.map.sdk.assistant.orange.assistantbase;

import com.didi.map.sdk.assistant.AssistantOptions;
import com.didi.map.sdk.assistant.business.AssistantDelegate;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public abstract class BaseAssistant implements AssistantDelegate {
    @Override
    public void setSelectable(boolean selectable) {
    }

    @Override
    public void reset() {
    }

    @Override
    public String getName() {
        // Each getter here returns null until overridden, so code reading these values must allow
        // for null.
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public Latlng getLatlng() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public RpcPoiBaseInfo getPoiBaseInfo() {
        return null;
    }

    @Override
    public void refreshPoiId(boolean flag) {
    }

    /**
     * Ignores both the flag and the options, so nothing is refreshed unless a subclass overrides
     * it.
     */
    @Override
    public void refreshPoiIdWithOptions(boolean flag, AssistantOptions options) {

    }

    @Override
    public String getPoiId() {
        return null;
    }
}
