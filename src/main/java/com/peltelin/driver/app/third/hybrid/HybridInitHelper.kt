/*
 * Groups two empty nested implementations of WebServiceInitConfig's mode-setting and online
 * service interfaces.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * The driver app's hybrid (web container) services.
 */
class HybridInitHelper {

    class BizModeSettingService : WebServiceInitConfig.ModeSettingService

    class BizOnlineService : WebServiceInitConfig.OnlineService
}
