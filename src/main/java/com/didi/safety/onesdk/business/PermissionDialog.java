/*
 * setErrorCode stores a code, and show then builds and displays an AlertDialog whose message ends
 * with that code in parentheses and whose two buttons run the given callbacks. The code is read
 * when show runs, so setErrorCode has to come first.
 */
package com.didi.safety.onesdk.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.didi.safety.onesdk.R;

/**
 * Tells why the permission is needed, with the error code, and offers the settings or cancel.
 */
public class PermissionDialog {
    private final Activity activity;
    /**
     * 0 until set, so a dialog shown without it reads, for example, "desc (0)".
     */
    private int errorCode;

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public PermissionDialog setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public void show(String title, String desc, final Runnable confirm, String cancelText, final Runnable cancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(desc + " (" + errorCode + ")")
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.safety_onesdk_go_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback is allowed; the button then only closes the dialog.
                        if (confirm != null) {
                            confirm.run();
                        }
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancel != null) {
                            cancel.run();
                        }
                    }
                })
                .show();
    }
}
