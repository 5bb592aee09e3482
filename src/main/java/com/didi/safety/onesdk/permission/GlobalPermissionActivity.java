/*
 * Asks for the camera permission alone through a short-lived activity: request parks the callback
 * statically and launches the activity, onCreate takes and clears it, and the result handler
 * finishes before answering once.
 */
package com.didi.safety.onesdk.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didi.safety.onesdk.util.CameraPermission;

/**
 * Asks Android for the camera permission for the global face flow and answers the callback with
 * the user's choice.
 */
public class GlobalPermissionActivity extends Activity {
    private static final int REQUEST_CODE = 1002;
    private static PermissionCallback pendingCallback;

    private PermissionCallback callback;

    public static void request(Activity activity, PermissionCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, GlobalPermissionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        // Clearing here means a recreated instance finds no callback unless request ran again, and
        // answers nobody.
        pendingCallback = null;
        requestPermissions(new String[]{CameraPermission.CAMERA}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        PermissionCallback cb = callback;
        // Nulled before finish so the callback fires at most once per instance.
        callback = null;
        finish();
        if (cb != null) {
            // Only the first result is read since one permission is asked; an empty array counts
            // as refused.
            cb.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
