/*
 * Receives a permission request's outcome; GlobalPermissionActivity passes true only when the
 * permission was granted.
 */
package com.didi.safety.onesdk.permission;

public interface PermissionCallback {
    void onResult(boolean success);
}
