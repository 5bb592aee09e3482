package com.didi.sdk.foundation.tools.context

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper

import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

/**
 * Returns the base context of a theme wrapper; activities and other contexts are returned as is.
 */
fun Context.activityContext() = when (this) {
    is Activity -> this
    is AppCompatContextThemeWrapper -> baseContext
    is ContextThemeWrapper -> baseContext
    else -> this
}
