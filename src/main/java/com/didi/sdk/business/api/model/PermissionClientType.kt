/*
 * Declares a source-only IntDef annotation that limits annotated ints to the client types KF (1)
 * and HH (2), the same numbers PayTheme uses.
 */
package com.didi.sdk.business.api.model

import androidx.annotation.IntDef

/**
 * 权限的客户端类型
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@IntDef(value = [PermissionClientType.KF, PermissionClientType.HH])
annotation class PermissionClientType {
    companion object {
        const val KF = 0x01
        const val HH = 0x02
    }
}
