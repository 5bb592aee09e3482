/*
 * Publishes a travel through dPublishTravel, combining common parameters, the current location and
 * caller-supplied fields, with a callback typed for SFCPublishTravelResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class PublishTravelAction(private val params: Map<String, Any>, private val callback: NetCallback<SFCPublishTravelResponse>) {
    suspend fun runSuspend(scope: CoroutineScope): Any? {
        // City id, latitude and longitude are read from LocationManager when the request is built,
        // and the caller's params map is added after them.
        val request = NetRequest.Builder()
            .operation("dPublishTravel")
            .params(ApiHostConfig.instance.getCommonParams())
            .param("city_id", LocationManager.instance.cityId)
            .param("lat", LocationManager.instance.lat)
            .param("lng", LocationManager.instance.lng)
            .params(params)
            .build()
        return NetClient.instance.execute(request, callback)
    }
}
