/*
 * Reads the screen density factor from the context's resources, for example 2.0 on an xhdpi
 * screen.
 */
package com.didi.sdk.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class DisplayUtil {
    /** Pixels per dp of the screen. */
    public static float getDisplayScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
