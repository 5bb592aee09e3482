/*
 * Requests the SFC index for the current city, sending only the city id from the location manager
 * to the business host, with the stored callback receiving the response.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.coroutineScope

/**
 * SFC index info request
 */
class GetSfcIndexCoroutine(
    private val callback: NetCallback<SFCIndexResponse>
) {
    suspend operator fun invoke() = coroutineScope {
        val request = NetRequest.Builder()
            .apiName("dSfcIndex")
            .host(ApiHostConfig.get().getBizHost())
            .addParam("city_id", LocationManager.get().cityId)
            .build()
        // The result goes to the callback, and invoke returns what execute returns from inside
        // coroutineScope.
        NetClient.get().execute(request, callback)
    }
}
