/*
 * Reports whether Class.forName can load a class with this name. Other loading errors still
 * propagate.
 */
package com.didichuxing.bigdata.dp.locsdk.common.util

fun String.isClassExists() = try {
    Class.forName(this)
    true
} catch (e: ClassNotFoundException) {
    false
}
