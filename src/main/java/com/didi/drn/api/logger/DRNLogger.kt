/*
 * Defines a single-method sink that receives log messages as plain strings.
 */
package com.didi.drn.api.logger

interface DRNLogger {
    fun log(msg: String)
}
