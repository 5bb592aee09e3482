/*
 * Static-only helper that passes system-service lookup to ServiceUtils, so it returns null for a
 * null context in the same way.
 */
package com.peltelin.driver.util;

import android.content.Context;

public final class SystemUtil {
    private SystemUtil() {
    }

    /** The system service of that name, or null without a context. */
    public static Object getSystemService(Context context, String name) {
        return ServiceUtils.getSystemService(context, name);
    }
}
