/*
 * Both the instance and configManager are lazy, so the first read of configManager loads the
 * registered ConfigServiceProvider through ServiceLoader and keeps it, and getTimeProvider
 * forwards to it.
 */
package com.didi.sdk.business.api

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * Entry to the configuration service registered as ConfigServiceProvider.
 */
class ConfigServices private constructor() {

    val configManager: ConfigServiceProvider by lazy {
        ServiceLoader.load(ConfigServiceProvider::class.java).get()
    }

    fun getTimeProvider(): ConfigServiceProvider.TimeProvider = configManager.timeProvider

    companion object {
        @JvmStatic
        val instance: ConfigServices by lazy { ConfigServices() }
    }
}
