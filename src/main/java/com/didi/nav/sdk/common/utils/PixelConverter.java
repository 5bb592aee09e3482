/*
 * Turns dp into pixels; for example, 8.5 dp at density 1.5 gives 12.75, which Math.round makes 13.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

public class PixelConverter {

    /** Converts dp to whole pixels with the screen density of the given context, rounding. */
    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
