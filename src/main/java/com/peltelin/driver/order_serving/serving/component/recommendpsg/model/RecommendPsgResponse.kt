/*
 * Gson-mapped response whose optional data block carries the scene type, show type, passenger
 * order id and card url.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * dRecommendCard's answer: a passenger to recommend for the order, or no data when there is none.
 */
class RecommendPsgResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    /**
     * Gson builds Data through its no-argument constructor, so a field the JSON omits keeps its
     * default: a missing show_type reads as SHOW_TYPE_AUTO and a missing scene_type as 0.
     */
    class Data {
        /** RecommendSceneType: the card is shown only for SCENE_TYPE_NEED_SHOW. */
        @SerializedName("scene_type")
        var sceneType: Int = 0

        /** RecommendCardShowType. */
        @SerializedName("show_type")
        var showType: Int = RecommendPsgAction.RecommendCardShowType.SHOW_TYPE_AUTO

        /**
         * Null when the server sends no psg_oid; it is passed on to the card bean as the oid.
         */
        @SerializedName("psg_oid")
        var psgOid: String? = null

        @SerializedName("card_url")
        var cardUrl: String? = null
    }
}
