/*
 * Declares a source-only IntDef annotation that limits annotated int parameters, fields and
 * function results to the payment themes KF (1) or HH (2).
 */
package com.didi.sdk.business.api.model

import androidx.annotation.IntDef

/**
 * 支付组件主题
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@IntDef(value = [PayTheme.KF, PayTheme.HH])
annotation class PayTheme {
    companion object {
        const val KF = 0x01

        const val HH = 0x02
    }
}
