package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/**
 * A travel the driver published: where from and to, and when.
 */
data class SFCTravel(
    @SerializedName("travel_id") val travelId: String? = null,
    @SerializedName("city_id") val cityId: Int = 0,
    @SerializedName("from_name") val fromName: String? = null,
    @SerializedName("to_name") val toName: String? = null,
    @SerializedName("to_city_id") val toCityId: Int = 0,
    @SerializedName("departure_time") val departureTime: Long = 0,
    @SerializedName("status") val status: Int = 0
)

/**
 * A passenger's order.
 */
data class SFCOrder(
    @SerializedName("oid") val oid: String? = null,
    @SerializedName("city_id") val cityId: Int = 0,
    @SerializedName("from_area") val fromArea: String? = null,
    @SerializedName("to_city_id") val toCityId: Int = 0,
    @SerializedName("to_county") val toCounty: String? = null,
    @SerializedName("departure_time") val departureTime: Long = 0,
    @SerializedName("status") val status: Int = 0
)

/**
 * A named place (area, county) and the number of open orders there.
 */
data class SFCPlaceCount(
    @SerializedName("name") val name: String? = null,
    @SerializedName("order_count") val orderCount: Int = 0
)
