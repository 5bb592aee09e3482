/*
 * Sends the dCheckTravelStatus request for one travel id and gives NetClient a callback typed for
 * CheckTravelStatusResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class CheckTravelStatusAction(private val travelId: String, private val callback: NetCallback<CheckTravelStatusResponse>) {
    suspend fun runSuspend(scope: CoroutineScope): Any? {
        // The travel id is sent under the key travel_id, added on top of the common parameters
        // from ApiHostConfig.
        val request = NetRequest.Builder()
            .operation("dCheckTravelStatus")
            .params(ApiHostConfig.instance.getCommonParams())
            .param("travel_id", travelId)
            .build()
        return NetClient.instance.execute(request, callback)
    }
}
