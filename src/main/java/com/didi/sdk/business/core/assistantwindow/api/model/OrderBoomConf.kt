package com.didi.sdk.business.core.assistantwindow.api.model

/**
 * The order boom windows the assistant window announces: each range in server seconds, shown
 * timeDiff seconds before it starts.
 */
data class OrderBoomConf(
    val timeDiff: Long? = null,
    val boomRanges: List<BoomRange>? = null
) {
    data class BoomRange(val startTime: Long? = null, val endTime: Long? = null)
}
