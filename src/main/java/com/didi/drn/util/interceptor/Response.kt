package com.didi.drn.util.interceptor

/**
 * Response returned along an Interceptor.Chain.
 */
class Response<T>
