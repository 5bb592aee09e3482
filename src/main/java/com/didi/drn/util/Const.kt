/*
 * Holds compile-time string constants used as shared keys and labels: the base bundle name, the
 * scheme, host and paths of the router, and event keys with readable Chinese names for page and
 * bundle loading. Some constants share a value, for example FCP and PAGE_FCP are both "FCP".
 */
package com.didi.drn.util

/**
 * As a Kotlin object with const vals, each value is inlined into callers at compile time, so any
 * change needs every user recompiled.
 */
object Const {
    /**
     * 打底包名
     */
    const val CONST_BASE_BUNDLE_NAME = "drn_base"

    /**
     * Scheme值
     */
    const val SCHEME_DRN = "drn"

    /**
     * Scheme围绕的Host值
     */
    const val SCHEME_DRN_HOST = "router"

    /**
     * 跳转以fragment方式打开的的站位Activity
     */
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

    /**
     * 跳转以整体页面方式打开的的站位Activity
     */
    const val SCHEME_DRN_PATH = "/page"

    /** 页面Const */
    /**
     * 页面启动时间
     */
    const val OPEN_PAGE_START = "openPageStart"

    /**
     * 第一帧
     * FCP
     */
    const val FCP = "FCP"

    /**
     * 页面渲染开始
     * renderStart
     */
    const val RENDER_START = "renderStart"

    /**
     * 页面渲染结束
     * renderFinish
     */
    const val RENDER_FINISH = "renderFinish"

    /**
     * 页面退出
     */
    const val PAGE_QUIT = "drn_page_quit"

    /**
     * 页面退出名称
     */
    const val PAGE_QUIT_NAME = "页面退出"


    /**
     * This uses a hyphen, while CONST_BASE_BUNDLE_NAME uses an underscore, so the two strings
     * never match each other.
     */
    const val CONST_BASE_BUNDLE_PREFIX = "drn-base"

    const val CONST_IS_FATAL = "isFatal"

    /**
     * PV
     * DRN页面打开量
     */
    const val PAGE_VIEW = "pageView"

    /**
     * PV名称
     * 页面访问
     */
    const val PAGE_VIEW_NAME = "页面访问"


    /**
     * 页面加载耗时
     */
    const val PAGE_FCP = "FCP"

    /**
     * 页面加载耗时名称
     */
    const val PAGE_FCP_NAME = "page_fcp"

    /** Bundle加载Const */


    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    /**
     * The download keys pair with the readable labels at BUNDLE_DOWNLOAD_BASE_NAME and
     * BUNDLE_DOWNLOAD_BIZ_NAME.
     */
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"


    /**
     * Base Bundle 加载
     */
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"

    /**
     * Biz Bundle 加载
     */
    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"

    /**
     * Base Bundle 加载开始
     */
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"

    /**
     * This is the end counterpart of BASE_BUNDLE_LOAD_START.
     */
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"

    /**
     * Biz Bundle 加载开始
     */
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"

    /**
     * This is the end counterpart of BIZ_BUNDLE_LOAD_START.
     */
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val TRACK_END = "end"

    /**
     * Biz Bundle 请求开始
     */
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"

    /**
     * Biz Bundle 请求结束
     */
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"

    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"

    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
    /**
     * This label and BUNDLE_FETCH_BIZ_NAME hold the same text, so the label alone cannot tell a
     * download from a fetch.
     */
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"

    /**
     * This start key pairs with GET_ENGINE_END.
     */
    const val GET_ENGINE_START = "getEngineStart"
    const val GET_ENGINE_END = "getEngineEnd"
}
