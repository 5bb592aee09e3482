/*
 * Sends the dCheckStriveOrder request for one order id and hands the callback to NetClient for the
 * response.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class CheckStriveOrderAction(private val oid: String, private val callback: NetCallback<BaseNetResponse>) {
    suspend fun runSuspend(scope: CoroutineScope): Any? {
        // Base parameters come from getSfcParams, not the common set the other actions use; the
        // order id is sent under the key oid.
        val request = NetRequest.Builder()
            .operation("dCheckStriveOrder")
            .params(ApiHostConfig.instance.getSfcParams())
            .param("oid", oid)
            .build()
        return NetClient.instance.execute(request, callback)
    }
}
