/*
 * Exposes Android's camera permission name for the SDK's permission requests.
 */
package com.didi.safety.onesdk.util;

import android.Manifest;

public class CameraPermission {
    public static final String CAMERA = Manifest.permission.CAMERA;
}
