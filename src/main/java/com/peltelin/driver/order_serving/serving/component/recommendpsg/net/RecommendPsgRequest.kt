/*
 * Builds and sends the two passenger-recommendation calls: recommendPassenger POSTs the order id,
 * remark and the driver's current latitude and longitude to the dRecommendCard path, with
 * need_content fixed at 1 and the callback requested on the main thread, while
 * rejectRecommendation reports the driver's lack of interest through HomeClickApi. The class keeps
 * no state, so each call is independent.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.net

import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.core.home.api.HomeClickApi
import com.didi.sdk.business.core.home.api.HomeClickEnum
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

/**
 * 推荐乘客相关请求
 */
class RecommendPsgRequest {
    /**
     * 逢单推荐乘客
     *
     * @param orderId 订单ID
     * @param remark 车主操作点
     */
    fun recommendPassenger(
        orderId: String?,
        remark: String?,
        callback: NetRequestCallback<RecommendPsgResponse>?
    ) = NetClient.getInstance().execute(
        NetRequest.Builder()
            .setBaseUrl(ApiHostConfig.getInstance().baseUrl)
            .setPath("dRecommendCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("need_content", 1)
            .addParam("remark", remark)
            .addParam("lat", LocationManager.getInstance().lat)
            .addParam("lng", LocationManager.getInstance().lng)
            .build(),
        callback
    )

    /**
     * 拒绝乘客推荐
     */
    fun rejectRecommendation(callback: NetRequestCallback<BaseNetResponse>?) {
        // Only the remark key is sent here; unlike recommendPassenger, no order id or location
        // goes with the rejection.
        val params = mapOf(
            "remark" to HomeClickEnum.DRIVER_RECOMMEND_PASSENGER_UNINTEREST.value
        )
        // The callback is passed through as given, including null.
        HomeClickApi.sendParams(params, callback)
    }
}
