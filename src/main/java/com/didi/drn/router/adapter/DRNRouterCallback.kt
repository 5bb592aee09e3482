/*
 * Declares one callback method through which a caller receives a Result value.
 */
package com.didi.drn.router.adapter

interface DRNRouterCallback {

    fun onResult(result: Result)

}
