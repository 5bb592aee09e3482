/*
 * Static-only, null-guarded wrapper around Context.getSystemService; the caller casts the returned
 * Object to the service type.
 */
package com.peltelin.driver.util;

import android.content.Context;

public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** The system service of that name, or null without a context. */
    public static Object getSystemService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }
}
