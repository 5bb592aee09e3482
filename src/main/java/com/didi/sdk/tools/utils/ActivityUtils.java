/*
 * Decides whether a Context can still host UI work by unwrapping it down to an Activity and
 * checking that activity's lifecycle.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Activity state checks.
 */
public class ActivityUtils {
    /**
     * True when no live activity stands behind the context: it is no activity (nor wraps one), or
     * the activity is finishing or destroyed.
     */
    public static boolean isIllegalActivityState(Context context) {
        // Unwraps nested ContextWrappers, such as a ContextThemeWrapper around an activity. An
        // Application or Service context unwraps to a non-Activity base, and null skips the loop,
        // so both return true.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
