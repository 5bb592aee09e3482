// Stand-in for the face-SDK base library (dfbasesdk): the screen that asks Android for the camera
// permission and answers through a CameraPermissionCallback.
package com.didichuxing.dfbasesdk.camera2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Granted: onResult(true). Refused: with a DialogProvider set, its dialog offers the settings
 * (confirm: open the app's settings page, then onDismiss) or cancel (onResult(false)); without
 * one, onResult(false) at once.
 */
public class CameraPermissionAct2 extends Activity {
    private static final int REQUEST_CODE = 1001;

    public static class PermissionParams {
        public String instruction;
        public String title;
        public String permissionDesc;
        public String settingText;
        public String cancelText;
        public boolean cameraHidden;
    }

    public interface DialogProvider {
        void showDialog(Activity activity, String title, String desc, Runnable confirm,
                        String cancelText, Runnable cancel);
    }

    private static DialogProvider dialogProvider;
    private static PermissionParams pendingParams;
    private static CameraPermissionCallback pendingCallback;

    public static void setDialogProvider(DialogProvider provider) {
        dialogProvider = provider;
    }

    public static void start(Context context, PermissionParams params, CameraPermissionCallback callback) {
        pendingParams = params;
        pendingCallback = callback;
        Intent intent = new Intent(context, CameraPermissionAct2.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private PermissionParams params;
    private CameraPermissionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = pendingParams != null ? pendingParams : new PermissionParams();
        callback = pendingCallback;
        pendingParams = null;
        pendingCallback = null;
        if (params.title != null) {
            setTitle(params.title);
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            answer(true);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted || dialogProvider == null) {
            answer(granted);
            return;
        }
        dialogProvider.showDialog(this, params.title, params.permissionDesc, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
                CameraPermissionCallback cb = callback;
                callback = null;
                finish();
                if (cb != null) {
                    cb.onDismiss();
                }
            }
        }, params.cancelText, new Runnable() {
            @Override
            public void run() {
                answer(false);
            }
        });
    }

    private void answer(boolean granted) {
        CameraPermissionCallback cb = callback;
        callback = null;
        finish();
        if (cb != null) {
            cb.onResult(granted);
        }
    }
}
