/*
 * Fills a string resource's first format argument with a literal percent sign.
 */
package com.peltelin.driver.util;

import android.content.Context;

public final class TextFormatUtil {
    private TextFormatUtil() {
    }

    /** The string resource with the percent sign put in for its one argument. */
    public static String formatPercent(Context context, int resId) {
        // For example, a resource "Up to 20%1$s off" reads "Up to 20% off".
        return context.getString(resId, "%");
    }
}
