/*
 * Turns a configured list of time ranges into a boom sub-state, reports it to the listener, and
 * schedules itself again at each boundary. refreshConfig stores a changed config inside a
 * ThreadUtils.post block and starts checkBoomStatus. checkBoomStatus asks getLatestBoomRange for
 * the range covering the current server time. It then compares that time with three cut-offs:
 * start minus timeDiff, start, and end. The one checkBoomStatusTask instance is removed before
 * every check, so a new check replaces any pending one.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ConfigServices
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf.BoomRange
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLogUtil
import com.didi.sdk.tools.utils.ThreadUtils

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {
    interface OnOrderBoomStatusChangeListener {
        fun onChanged(@BusinessSubState state: Int)
    }

    private var config: OrderBoomConf? = null
    fun refreshConfig(config: OrderBoomConf?) {
        ThreadUtils.post {
            // Configs that are equal by equals are ignored, so refreshing with the same value
            // neither re-runs the check nor resets the timer.
            if (this@OrderBoomManager.config != config) {
                this@OrderBoomManager.config = config
                checkBoomStatus()
            }
        }
    }

    /**
     * This is kept as a single instance so that removeCheckBoomStatusTask can cancel exactly the
     * runnable that postDelayed queued.
     */
    private val checkBoomStatusTask: Runnable = Runnable { checkBoomStatus() }
    private fun removeCheckBoomStatusTask() {
        ThreadUtils.remove(checkBoomStatusTask)
    }

    private fun checkBoomStatus() {
        removeCheckBoomStatusTask()
        val serverTime: Long = ConfigServices.instance.getTimeProvider().currentTimeInSeconds()
        val range: BoomRange? = getLatestBoomRange(serverTime)
        // When timeDiff is missing it is 0, so showTime equals rangeStart and the first branch
        // below can never be taken.
        val diff: Long = config?.timeDiff ?: 0
        BusinessLogger.instance.info(AssistantWindowLogUtil.TAG, "range: $range, serverTime: $serverTime, diff: $diff")
        when {
            range == null -> {
                // No re-check is scheduled here, so the state stays NONE until the next changed
                // config arrives through refreshConfig.
                listener.onChanged(BusinessSubState.NONE)
            }
            else -> {
                val rangeStart: Long = range.startTime ?: 0
                val rangeEnd: Long = range.endTime ?: 0
                // Example: start 1000, end 2000 and diff 300 give showTime 700. At 500 the state
                // is NONE with a re-check in 200 s. At 800 it is ORDER_BOOMING until 1000. At 1500
                // it is ORDER_BOOM_COMING for 500 s.
                val showTime: Long = rangeStart - diff
                when {
                    serverTime < showTime -> {
                        listener.onChanged(BusinessSubState.NONE)
                        // Times are in seconds, so each delay is multiplied by 1000 to get the
                        // milliseconds postDelayed takes.
                        ThreadUtils.postDelayed(checkBoomStatusTask, (showTime - serverTime) * 1000)
                    }
                    serverTime < rangeStart -> {
                        listener.onChanged(BusinessSubState.ORDER_BOOMING)//预热阶段
                        ThreadUtils.postDelayed(checkBoomStatusTask, (rangeStart - serverTime) * 1000)
                    }
                    serverTime < rangeEnd -> {
                        listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)//进行阶段
                        ThreadUtils.postDelayed(checkBoomStatusTask, (rangeEnd - serverTime) * 1000)
                    }
                    else -> {
                        listener.onChanged(BusinessSubState.NONE)
                    }
                }
            }
        }
    }

    private fun getLatestBoomRange(serverTime: Long): BoomRange? {
        if (config?.boomRanges.isNullOrEmpty()) return null
        config?.boomRanges?.forEachIndexed { index, range ->
            val preRangeEnd: Long = config?.boomRanges?.getOrNull(index - 1)?.endTime ?: 0
            val rangeEnd: Long = range.endTime ?: 0
            // This returns the first range whose window runs from the previous range's end up to
            // its own end. For example, with ends 2000 and 5000 and serverTime 2500, the second
            // range is picked.
            if (preRangeEnd <= serverTime && serverTime < rangeEnd) {
                return range
            }
        }
        return null
    }
}
