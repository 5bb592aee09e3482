package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

/**
 * What the card shows: the web page of the recommended passenger, and how the card came up
 * (RecommendCardShowType: 1 automatically, 2 at the driver's request).
 */
class RecommendPsgPopupViewBean(
    val type: Int,
    val url: String?,
    val oid: String?
)
