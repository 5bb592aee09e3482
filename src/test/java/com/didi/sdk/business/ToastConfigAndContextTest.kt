/*
 * Checks two small pieces. The ToastConfig builder keeps the given app and style, and falls back
 * to KF when no style is set. The activityContext extension returns the activity itself, or the
 * activity inside either an appcompat or a platform ContextThemeWrapper, while an Application
 * context comes back as is.
 */
package com.didi.sdk.business

import android.app.Activity
import com.didi.sdk.business.api.model.toast.ToastConfig
import com.didi.sdk.business.api.model.toast.ToastStyle
import com.didi.sdk.foundation.tools.context.activityContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

@RunWith(RobolectricTestRunner::class)
class ToastConfigAndContextTest {

    @Test
    fun toastConfigKeepsItsStyleOrDefaultsToKf() {
        val app = RuntimeEnvironment.getApplication()
        val hh = ToastConfig.build { app(app); toastStyle(ToastStyle.HH) }
        assertSame(app, hh.app)
        assertEquals(ToastStyle.HH, hh.toastStyle)
        // A plain Builder that never calls toastStyle shows the default.
        assertEquals(ToastStyle.KF, ToastConfig.Builder().app(app).build().toastStyle)
    }

    @Test
    fun activityContextUnwrapsThemeWrappersOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, activity.activityContext())
        // Both wrapper classes are exercised because they are distinct types; the aliased import
        // keeps the appcompat one apart from android.view's.
        assertSame(activity, AppCompatContextThemeWrapper(activity, 0).activityContext())
        assertSame(activity, android.view.ContextThemeWrapper(activity, 0).activityContext())
        val app = RuntimeEnvironment.getApplication()
        // A context that is not an activity is returned unchanged rather than as null.
        assertSame(app, app.activityContext())
    }
}
