/*
 * Supplies the web service setup with two business services, each built only on its first request
 * through a Kotlin lazy delegate and reused afterwards.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridWebServiceConfig : WebServiceInitConfig {

    /**
     * Default lazy is synchronized, so concurrent first calls construct just one instance; neither
     * service is created until its getter runs.
     */
    private val modeSettingsDelegate = lazy { HybridInitHelper.BizModeSettingService() }
    private val onlineServiceDelegate = lazy { HybridInitHelper.BizOnlineService() }

    // 使用委托的方式，如果getModeSettingService被调用了，那么modeSettingsDelegate.value就会被初始化
    private fun lazyModeSettingService(): HybridInitHelper.BizModeSettingService {
        return modeSettingsDelegate.value
    }

    private fun lazyOnlineService(): HybridInitHelper.BizOnlineService {
        return onlineServiceDelegate.value
    }

    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService {
        return lazyModeSettingService()
    }

    /**
     * Every call returns the same instance.
     */
    override fun getOnlineService(): HybridInitHelper.BizOnlineService {
        return lazyOnlineService()
    }
}
