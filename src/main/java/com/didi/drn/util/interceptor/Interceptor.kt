package com.didi.drn.util.interceptor

import java.io.IOException

/**
 * 拦截器
 */
interface Interceptor<T, V> {

    /**
     * V is the request payload and T the response payload, the reverse of their declared order.
     */
    interface Chain<T, V> {
        /**
         * 初始请求
         * @return Request
         */
        fun request(): Request<V>

        /**
         * 处理下一个interceptor请求
         * @param request 请求参数
         * @return Response
         */
        @Throws(IOException::class)
        fun proceed(request: Request<V>): Response<T>
    }

    /**
     * 拦截器拦截方法
     * @param chain Chain<T, V>
     * @return Response<T>
     */
    fun intercept(chain: Chain<T, V>): Response<T>
}
