package com.didichuxing.bigdata.dp.locsdk.common

object Const {
    /**
     * 内部调试模式
     */
    const val IS_DEBUG = false //是否是调试环境

    const val IS_HOOK_APOLLO = false //是否劫持apollo地址和参数

    const val IS_OPEN_CHECK = false // 开启开关检查

    /** 参数定义 */
    const val GPS_SOURCE_SYSTEM = 0 // 使用系统定位（默认值）
    /**
     * Absolute is 12 and relative 11; compare by equality, not ordering.
     */
    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 12 //使用蓝牙： 绝对定位
    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 11 //使用蓝牙： 相对定位


    const val SDK_TAG = "DLS"//定位sdk标识
}
