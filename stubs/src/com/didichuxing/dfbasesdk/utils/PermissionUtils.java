// Stand-in for the face-SDK base library (dfbasesdk): asks Android whether a permission is held.
package com.didichuxing.dfbasesdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtils {
    public static boolean hasPermission(Activity activity, String permission) {
        return activity != null
                && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
