/*
 * Builds a dBusinessArea request on the business host with the current city id and the caller's
 * params, then passes it with the stored callback to the shared network client.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.coroutineScope

class GetBusinessAreaCoroutine(
    private val params: Map<String, Any?>,
    private val callback: NetCallback<SFCBusinessAreaResponse>
) {
    suspend operator fun invoke() = coroutineScope {
        // The city id is read each time invoke runs, not at construction, so an instance reused
        // after a city change sends the new city.
        val request = NetRequest.Builder()
            .apiName("dBusinessArea")
            .host(ApiHostConfig.get().getBizHost())
            .addParam("city_id", LocationManager.get().cityId)
            .addParams(params)
            .build()
        NetClient.get().execute(request, callback)
    }
}
