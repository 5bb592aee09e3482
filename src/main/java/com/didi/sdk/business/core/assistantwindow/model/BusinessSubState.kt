/*
 * These are the int values OrderBoomManager passes to its listener. SOURCE retention means the
 * annotation only checks source and is not kept in compiled classes.
 */
package com.didi.sdk.business.core.assistantwindow.model

/**
 *订单通知（通知业务方当前boomStatus状态）
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class BusinessSubState {
    companion object {
        const val NONE = -1
        const val ORDER_BOOMING = 0
        const val ORDER_BOOM_COMING = 1
    }
}
