/*
 * Sanity checks on a DLocation: isNaNError flags any NaN field, and locCorrect rejects the exact
 * 0,0 point and out-of-range coordinates.
 */
package com.didichuxing.bigdata.dp.locsdk.common.util

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isNaNError() = latitude.isNaN() || longitude.isNaN() || accuracy.isNaN() || bearing.isNaN() || speed.isNaN()

fun DLocation.locCorrect(): Boolean {
    val lng = longitude
    val lat = latitude
    // Only both being exactly zero fails; lat 0.0 with lng 12.5 passes.
    if (lng == 0.0 && lat == 0.0) {
        return false
    }
    // Bounds are inclusive: lng 180 or lat -90 still return true.
    if (lng > 180) {
        return false
    } else if (lat > 90) {
        return false
    } else if (lng < -180) {
        return false
    } else if (lat < -90) {
        return false
    }
    return true
}
