/*
 * Converts dp to pixels using a screen density that is read once and cached in a static field. It
 * also finds the status bar height from the platform dimension, and uses 25dp when that dimension
 * is missing or unreadable.
 */
package com.didi.cardscan.bankcard;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {

    private static float cachedDensity;

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            try {
                result = resources.getDimensionPixelSize(resId);
            } catch (Resources.NotFoundException e) {
                result = DisplayUtils.dp2px(context, 25);
            }
        } else {
            result = DisplayUtils.dp2px(context, 25);
        }
        return result;
    }

    public static float getDensity(Context context) {
        // Density is fetched only while the cache is not positive, so the first Context's value
        // serves all later calls.
        if (cachedDensity <= 0) {
            cachedDensity = context.getResources().getDisplayMetrics().density;
        }
        return cachedDensity;
    }


    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 25dp at density 2.75 gives
        // 68.75 + 0.5 = 69.25, so 69 px.
        return (int) (dpValue * getDensity(context) + 0.5);
    }
}
