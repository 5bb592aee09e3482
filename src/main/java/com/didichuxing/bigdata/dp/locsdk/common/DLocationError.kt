/*
 * Plain error value pairing a numeric code with a message, both shown by toString.
 */
package com.didichuxing.bigdata.dp.locsdk.common

open class DLocationError(val code: Int, val message: String) {
    override fun toString() = "DLocationError(code=$code, message=$message)"
}
