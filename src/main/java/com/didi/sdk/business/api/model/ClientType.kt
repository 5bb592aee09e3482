/*
 * Declares a source-retained IntDef so that lint flags any parameter, field or function holding an
 * Int other than the three constants below.
 */
package com.didi.sdk.business.api.model

import androidx.annotation.IntDef

/**
 * 客户端的类型
 */
@IntDef(ClientType.CLIENT_TYPE_HH, ClientType.CLIENT_TYPE_HXZ, ClientType.CLIENT_TYPE_KQ)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ClientType {
    companion object {

        const val CLIENT_TYPE_HH = 0

        const val CLIENT_TYPE_HXZ = 1

        const val CLIENT_TYPE_KQ = 2
    }
}
