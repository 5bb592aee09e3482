/*
 * Builds a dBusinessOrderList request on the order host, where the sibling requests use the
 * business host, and sends it with the stored callback through the shared network client.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.coroutineScope

/**
 * Business order list request
 */
class GetBusinessOrderListCoroutine(
    private val params: Map<String, Any?>,
    private val callback: NetCallback<SFCOrderResponse>
) {
    suspend operator fun invoke() = coroutineScope {
        // The city id is added first and the caller's params after it; both are read each time
        // invoke runs.
        val request = NetRequest.Builder()
            .apiName("dBusinessOrderList")
            .host(ApiHostConfig.get().getOrderHost())
            .addParam("city_id", LocationManager.get().cityId)
            .addParams(params)
            .build()
        // The response goes to the stored callback, and invoke returns whatever execute returns.
        NetClient.get().execute(request, callback)
    }
}
