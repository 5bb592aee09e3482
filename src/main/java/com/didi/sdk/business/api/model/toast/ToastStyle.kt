/*
 * Declares a source-retained IntDef that limits annotated Ints, such as ToastConfig's style, to HH
 * (0x01) or KF (0x02), checked only by lint at compile time.
 */
package com.didi.sdk.business.api.model.toast

import androidx.annotation.IntDef

@IntDef(ToastStyle.HH, ToastStyle.KF)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToastStyle {
    companion object {

        const val HH = 0x01

        const val KF = 0x02
    }
}
