/*
 * Converts pixels back to dp; for example, 90 px at density 3 gives 30 dp, and the float result
 * keeps any fraction.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

public class DensityUtil {

    /** Converts pixels to dp with the screen density of the given context. */
    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
