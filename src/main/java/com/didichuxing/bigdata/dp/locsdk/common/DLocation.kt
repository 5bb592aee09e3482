/*
 * getTimeStamp returns time, so code working with TimeStampedData sees the fix time; every field
 * starts at zero until the creator sets it.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.tracklib.model.TimeStampedData

/**
 * 定位点: WGS-84 或地图坐标, time 为定位时间 (ms)
 */
open class DLocation : TimeStampedData {
    var latitude = 0.0
    var longitude = 0.0
    var accuracy = 0f
    var bearing = 0f
    var speed = 0f
    var time = 0L

    override fun getTimeStamp() = time

    override fun toString() =
        "${javaClass.simpleName}(lat=$latitude, lng=$longitude, acc=$accuracy, bearing=$bearing, speed=$speed, time=$time)"
}
