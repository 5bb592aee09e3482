/*
 * Requests the travel list through dGetTravelList and gives NetClient a callback typed for
 * SFCTravelResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class GetTravelListAction(private val callback: NetCallback<SFCTravelResponse>) {
    suspend fun runSuspend(scope: CoroutineScope): Any? {
        // No per-call values are added, so the request carries just the common parameters from
        // ApiHostConfig.
        val request = NetRequest.Builder()
            .operation("dGetTravelList")
            .params(ApiHostConfig.instance.getCommonParams())
            .build()
        return NetClient.instance.execute(request, callback)
    }
}
