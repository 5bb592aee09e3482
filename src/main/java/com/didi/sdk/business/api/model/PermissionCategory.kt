/*
 * Declares a source-only IntDef annotation that limits annotated int parameters, fields and
 * function results to five permission categories, numbered 1 through 5 from calendar to storage.
 */
package com.didi.sdk.business.api.model

import androidx.annotation.IntDef

/**
 * 权限分类
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@IntDef(
    value = [PermissionCategory.CALENDAR, PermissionCategory.CAMERA,
        PermissionCategory.LOCATION, PermissionCategory.PHONE_INFO, PermissionCategory.SDCARD]
)
annotation class PermissionCategory {
    /**
     * A new category needs both a constant here and an entry in the IntDef value list above, or
     * lint rejects the new value.
     */
    companion object {
        /**
         * 日历
         */
        const val CALENDAR = 0x01

        /**
         * 摄像头
         */
        const val CAMERA = 0x02

        /**
         * 位置
         */
        const val LOCATION = 0x03

        /**
         * 电话
         */
        const val PHONE_INFO = 0x04

        /**
         * 存储
         */
        const val SDCARD = 0x05
    }
}
