/*
 * Defines the constants for the recommended-passenger card: an action name and its parameter keys,
 * a polling interval, speed and wait defaults, a scene tag and a type value. The three nested
 * IntDef annotations let Android lint check that an annotated int holds one of the listed values.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import androidx.annotation.IntDef

object RecommendPsgAction {

    //默认展示逻辑
    const val AUTO_SHOW = 1

    /**
     * 展示推荐乘客卡片
     */
    const val ACTION_RECOMMEND_PSG_DATA_PROCESS = "action_recommend_psg_data_process"

    const val PARAM_RECOMMEND_PSG_DATA = "param_recommend_psg_data"

    const val PARAM_RECOMMEND_PSG_REQ_ID = "param_recommend_psg_req_id"

    const val PARAM_RECOMMEND_PSG_SHOW_AUTO = "param_recommend_psg_show_auto"

    const val PARAM_RECOMMEND_PSG_OID = "param_recommend_psg_oid"

    //推荐乘客推荐卡片轮询时间，默认为1000
    const val RECOMMEND_PSG_POLLING_INTERVAL = 1000L

    //最大的速度限制
    const val DEFAULT_RECOMMEND_PSG_SPEED_LIMIT = 30

    //推荐乘客默认等待时间
    const val DEFAULT_RECOMMEND_PSG_WAIT_TIME = 180

    @IntDef(
        RecommendCardShowType.SHOW_TYPE_AUTO,
        RecommendCardShowType.SHOW_TYPE_MANUAL
    )
    /**
     * SOURCE retention removes the annotation after compilation, so the allowed values are checked
     * only by lint and never at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RecommendCardShowType {
        companion object {
            const val SHOW_TYPE_AUTO = 1  //自动展示
            /**
             * AUTO_SHOW above also equals 1, the same value as SHOW_TYPE_AUTO.
             */
            const val SHOW_TYPE_MANUAL = 2
        }
    }

    /**
     * Only these three values pass lint for a parameter marked with RecommendSceneType.
     */
    @IntDef(
        RecommendSceneType.SCENE_TYPE_BOUND,
        RecommendSceneType.SCENE_TYPE_HIT_FENCE,
        RecommendSceneType.SCENE_TYPE_NEED_SHOW
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class RecommendSceneType {
        companion object {
            const val SCENE_TYPE_BOUND = 1
            const val SCENE_TYPE_HIT_FENCE = 2 //上报围栏
            const val SCENE_TYPE_NEED_SHOW = 3 //需要展示
        }
    }

    /**
     * 用来控制推荐卡片倒计时的方向
     */
    @IntDef(
            CountDownType.COUNTDOWN_LEFT,
            CountDownType.COUNTDOWN_NONE,
            CountDownType.COUNTDOWN_RIGHT,
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class CountDownType {
        companion object {
            const val COUNTDOWN_LEFT = 1  //左半圈倒计时
            /**
             * The values run left, none, right, so sorting by value does not group the two
             * countdown directions together.
             */
            const val COUNTDOWN_NONE = 2 //略过，不展示
            const val COUNTDOWN_RIGHT = 3 //右半圈倒计时
        }
    }

    //推荐乘客场景分类
    const val DRIVER_RECOMMEND_PASSENGER_SCENE = "driver_recommend_passenger"

    //不感兴趣的情形
    const val TYPE_UNINTEREST = 1
}
