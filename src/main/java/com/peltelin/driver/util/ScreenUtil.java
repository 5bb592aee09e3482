/*
 * Static-only helper that reads the screen width from system resources, so it needs no Context.
 */
package com.peltelin.driver.util;

import android.content.res.Resources;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
