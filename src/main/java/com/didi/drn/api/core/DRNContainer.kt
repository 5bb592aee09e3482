/*
 * Declares the contract for a React Native container that is also a messenger. Implementers must
 * supply attachment to a ReactHost, argument parsing, an integer container state and a business
 * delegate. Surface creation, context lookup and the render, performance, engine and reload hooks
 * have defaults that only log or return null, an empty map, UNKNOWN or false.
 */
package com.didi.drn.api.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.DRNLogHelper
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer : DRNMessenger, RNContainer {

    companion object {
        /**
         * Codes for getContainerState and setContainerState; nothing here checks that a value
         * passed to setContainerState is one of them.
         */
        internal const val RN_CONTAINER_STATE_ERROR = -1
        internal const val RN_CONTAINER_STATE_NORMAL = 1
        /**
         * Action
         */
        internal const val APP_ACTIVE = "APP_ACTIVE"
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        internal const val APP_BACKGROUND = "APP_BACKGROUND"
        /**
         * Unlike the other constants, these two keys are public, so code outside the module can
         * use them.
         */
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"

    }


    /**
     * attach到RN端，并建立关联
     */
    fun attachReactNative(reactHost: ReactHost)

    /**
     * The default returns null, so an implementer that overrides neither overload produces no
     * surface.
     */
    fun createSurface(
            context: Context,
            parent: ViewGroup,
            moduleName: String,
            initialProps: Bundle?,
            startTime:Long)
    : ReactSurface? {
        return null
    }

    /**
     * Same as the Bundle overload, but it takes the initial props as a WritableNativeMap; it also
     * defaults to null.
     */
    fun createSurface(
            context: Context,
            parent: ViewGroup,
            moduleName: String,
            initialProps: WritableNativeMap?,
            startTime:Long)
    : ReactSurface? {
        return null
    }


    /**
     * UserData，业务方传入信息
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    fun getContainerState(): Int

    fun setContainerState(state: Int)

    fun setDelegate(delegate: DRNBusinessDelegate)

    fun getDelegate(): DRNBusinessDelegate?

    fun getReactHost():ReactHost?

    /**
     * 获取上下文
     */
    fun getCurrentContext(): Context?{
        return null
    }

    /**
     * 该状态代表调用了onRenderSuccess,在RN端布局完成
     */
    fun onRenderSuccess() {
        DRNLogHelper.logger.log("onRenderSuccess default impl...")
    }

    /**
     * 性能打点项，默认返回空表
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        DRNLogHelper.logger.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        // A new empty map is created on each call, so callers never share one result.
        return mutableMapOf()
    }

    /**
     * 引擎状态
     */
    fun onEngineState(state: DRNInstanceState) {
        DRNLogHelper.logger.log("onEngineState default impl...")
    }

    /**
     * 当前engine状态
     */
    fun getCurEngineState(): DRNInstanceState {
        DRNLogHelper.logger.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    fun getReloadState(): Boolean {
        DRNLogHelper.logger.log("getReloadState default impl...")
        return false
    }
}
