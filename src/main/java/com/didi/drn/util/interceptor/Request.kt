package com.didi.drn.util.interceptor

/**
 * Request passed along an Interceptor.Chain.
 */
class Request<V>
