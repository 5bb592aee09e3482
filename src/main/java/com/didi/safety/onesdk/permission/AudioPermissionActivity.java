/*
 * Runs one runtime permission request in a short-lived activity. start parks the params and
 * callback in static fields and launches it; onCreate takes them, clears the statics and requests
 * the permissions, and onRequestPermissionsResult finishes the activity before answering the
 * callback once.
 */
package com.didi.safety.onesdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didichuxing.dfbasesdk.camera2.CameraPermissionCallback;

/**
 * Asks Android for the microphone permission, and the camera's too unless the camera is hidden.
 * Refused, it first tells the instruction and the error code through onMessage.
 */
public class AudioPermissionActivity extends Activity {
    private static final int REQUEST_CODE = 1003;

    public static class AudioPermissionParams {
        public String instruction;
        public String title;
        public boolean cameraHidden;
        public int errorCode;
    }

    private static AudioPermissionParams pendingParams;
    private static CameraPermissionCallback pendingCallback;

    private AudioPermissionParams params;
    private CameraPermissionCallback callback;

    public static void start(Context context, AudioPermissionParams params, CameraPermissionCallback callback) {
        // A second start before the first activity's onCreate overwrites these, so only the latest
        // params and callback are used.
        pendingParams = params;
        pendingCallback = callback;
        Intent intent = new Intent(context, AudioPermissionActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With nothing parked, as when the activity is recreated after onCreate cleared the
        // statics, it runs with default params and no callback.
        params = pendingParams != null ? pendingParams : new AudioPermissionParams();
        callback = pendingCallback;
        pendingParams = null;
        pendingCallback = null;
        if (params.title != null) {
            setTitle(params.title);
        }
        String[] permissions = params.cameraHidden
                ? new String[]{Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Granted only if results exist and all are granted; an empty array, given when the
        // request is interrupted, counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        CameraPermissionCallback cb = callback;
        callback = null;
        finish();
        if (cb == null) {
            return;
        }
        if (!granted) {
            // Instruction "Allow microphone" with errorCode 5 becomes "Allow microphone (5)".
            cb.onMessage(params.instruction + " (" + params.errorCode + ")");
        }
        cb.onResult(granted);
    }
}
