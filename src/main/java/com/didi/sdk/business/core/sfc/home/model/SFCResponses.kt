/*
 * Gson models for the SFC answers. Each one extends BaseNetResponse, so errno and errmsg sit
 * beside a nullable data field. Every parameter of the nested Data classes has a default, so
 * Kotlin gives them a no-argument constructor. A key missing from the JSON therefore reads as 0
 * for numbers and null for lists.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * data stays null when the answer has no data object, so callers check it before reading counts.
 */
class SFCIndexResponse : BaseNetResponse() {
    @SerializedName("data") val data: Data? = null

    data class Data(
        @SerializedName("city_id") val cityId: Int = 0,
        @SerializedName("travel_count") val travelCount: Int = 0,
        @SerializedName("order_count") val orderCount: Int = 0
    )
}

class SFCBusinessAreaResponse : BaseNetResponse() {
    @SerializedName("data") val data: Data? = null

    data class Data(
        @SerializedName("city_id") val cityId: Int = 0,
        @SerializedName("areas") val areas: List<SFCPlaceCount>? = null
    )
}

class SFCOrderResponse : BaseNetResponse() {
    @SerializedName("data") val data: Data? = null

    data class Data(@SerializedName("orders") val orders: List<SFCOrder>? = null)
}

class SFCDestCountyResponse : BaseNetResponse() {
    @SerializedName("data") val data: Data? = null

    data class Data(
        @SerializedName("target_city_id") val targetCityId: Int = 0,
        @SerializedName("counties") val counties: List<SFCPlaceCount>? = null
    )
}

class SFCTravelResponse : BaseNetResponse() {
    @SerializedName("data") val data: Data? = null

    data class Data(@SerializedName("travels") val travels: List<SFCTravel>? = null)
}

/**
 * Here data is the single travel itself rather than a wrapper holding a list.
 */
class SFCPublishTravelResponse : BaseNetResponse() {
    @SerializedName("data") val data: SFCTravel? = null
}

/**
 * Like the publish answer, data is one SFCTravel rather than a list.
 */
class CheckTravelStatusResponse : BaseNetResponse() {
    @SerializedName("data") val data: SFCTravel? = null
}
