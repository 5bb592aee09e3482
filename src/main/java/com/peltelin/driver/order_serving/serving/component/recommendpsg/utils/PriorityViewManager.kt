/*
 * Switches visibility among views registered under integer priorities, where a smaller number is a
 * higher priority. showView hides the view at currentPriority and shows the requested one without
 * comparing priorities, so callers check isHighPriorityShow first. hideView hides one view and
 * posts a PriorityHideEvent, and clear hides all views before unregistering them.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils

import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.PriorityHideEvent
import org.greenrobot.eventbus.EventBus

/**
 * 优先级管理view显隐，同一时间只展示一个View，参见以下定义
 */
class PriorityViewManager {
    companion object {
        /**
         * 到达途径点
         */
        const val PRIORITY_ARRIVE_STOP_OVER_POINT = 1
        /**
         * 逢单推荐乘客卡片
         */
        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_CARD = 2
        /**
         * 逢单推荐乘客小尾巴
         */
        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_HINT = 3
        /**
         * 醉驾五类行为报警
         */
        const val PRIORITY_DRUNK_REPORT = 4
        /**
         * 醉驾服务唤醒
         */
        const val PRIORITY_DRUNK_WAKE = 5
        /**
         * 场景卡片
         */
        const val PRIORITY_SCENE_CARD = 6
        /**
         * 连单挽单推荐卡片
         */
        const val PRIORITY_SERIAL_CARD_HINT = 7
        /**
         * 语音助手卡片
         */
        const val PRIORITY_VOICE_ASSISTANT = 8
    }

    /**
     * key:优先级；value优先级对应的view
     */
    private val viewMap: MutableMap<Int, View?> = HashMap()

    /** 当前正展示的优先级，初始值为优先级最低 */
    private var currentPriority = Int.MAX_VALUE

    /**
     * 注册view
     */
    fun addView(view: View?, priority: Int) {
        // A null view is ignored, and a second view for the same priority replaces the first.
        view?.let {
            viewMap[priority] = it
        }
    }

    /**
     * 注销view
     */
    fun removeView(priority: Int) {
        // The view is dropped without being hidden, and currentPriority is left unchanged.
        if (viewMap.containsKey(priority)) {
            viewMap.remove(priority)
        }
    }

    /**
     * 展示view，并隐藏当前展示的view
     *
     * @param priority 优先级
     */
    fun showView(priority: Int) {
        // Example: with views at 2 and 6 and currentPriority at its initial MAX_VALUE, showView(6)
        // finds nothing to hide and shows 6; a later showView(2) hides 6 and shows 2.
        if (viewMap.containsKey(priority)) {
            viewMap[currentPriority]?.visibility = View.GONE
            viewMap[priority]?.visibility = View.VISIBLE
            currentPriority = priority
        }
    }

    /**
     * 隐藏所有view
     */
    fun hideAllViews() {
        for (view in viewMap.values) {
            if (view == null) {
                continue
            }
            view.visibility = View.GONE
        }
        // Unless a view is registered under MIN_VALUE, the next showView finds no view to hide at
        // this key.
        currentPriority = Int.MIN_VALUE
    }

    /**
     * 清空view缓存
     */
    fun clear() {
        hideAllViews()
        viewMap.clear()
    }

    /**
     * 判断是否存在比priority更高的优先级卡片
     *
     * @param priority 优先级，优先级和自己相等的不算高优先级(PS: 优先级小于自己的为高优先级)
     * @return true: 存在；false: 不存在
     */
    fun isHighPriorityShow(priority: Int): Boolean {
        for ((key, view) in viewMap) {
            // Equal priority does not count: with 2 visible, isHighPriorityShow(6) is true but
            // isHighPriorityShow(2) is false.
            if (key < priority && view?.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    /**
     * 判断对应优先级的view是否显示
     *
     * @param priority 优先级
     * @return true: 展示中；false: 隐藏中
     */
    fun isCardShow(priority: Int): Boolean {
        val view = viewMap[priority]
        return view != null && view.visibility == View.VISIBLE
    }

    /** 隐藏对应优先级的卡片 */
    fun hideView(priority: Int) {
        val view = viewMap[priority]
        if (view != null && view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
        // The event is posted even when the view was absent or already hidden, and currentPriority
        // is not reset.
        EventBus.getDefault().post(PriorityHideEvent(true, priority))
    }
}
