/*
 * Asks for county info about a target city by pairing the caller's target city id with the current
 * city id and coordinates, sent on the business host with the stored callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.coroutineScope

/**
 * Destination county info request
 */
class GetDestCountyInfoCoroutine(
    private val targetCityId: Int,
    private val callback: NetCallback<SFCDestCountyResponse>
) {
    suspend operator fun invoke() = coroutineScope {
        // The location manager is queried separately for city, latitude and longitude as the
        // builder runs, so the three values are read at invoke time, not taken together as one
        // snapshot.
        val request = NetRequest.Builder()
            .apiName("dGetDestCountyInfo")
            .host(ApiHostConfig.get().getBizHost())
            .addParam("target_city_id", targetCityId)
            .addParam("city_id", LocationManager.get().cityId)
            .addParam("lat", LocationManager.get().latitude)
            .addParam("lng", LocationManager.get().longitude)
            .build()
        NetClient.get().execute(request, callback)
    }
}
