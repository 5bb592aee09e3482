package com.didi.sdk.business.api;

/**
 * What the app hands the web container at start: the services its hybrid pages use.
 */
public interface WebServiceInitConfig {

    ModeSettingService getModeSettingService();

    OnlineService getOnlineService();

    /** The web pages' mode-setting service. */
    interface ModeSettingService {
    }

    /** The web pages' online-state service. */
    interface OnlineService {
    }
}
