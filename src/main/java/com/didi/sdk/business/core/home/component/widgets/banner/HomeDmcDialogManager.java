/*
 * Turns a HomeCenterDialogModel into a system AlertDialog shown over whichever activity is on top
 * when the posted task runs. The dialog has one button, and its click only dismisses the dialog. A
 * missing model or a missing or finishing page is logged and shows nothing.
 */
package com.didi.sdk.business.core.home.component.widgets.banner;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel;
import com.didi.sdk.tools.utils.ThreadUtils;

/**
 * Shows the home centre dialog a push sent over the page on top.
 */
public final class HomeDmcDialogManager {
    private static final String TAG = "HomeDmcDialogManager";

    private HomeDmcDialogManager() {
    }

    /** A null model (a push that could not be read) or no page on top shows nothing. */
    public static void show(HomeCenterDialogModel model) {
        if (model == null) {
            BusinessLogger.getInstance().info(TAG, "no dialog to show");
            return;
        }
        // The top activity is looked up inside the posted task, not at call time, so the check
        // below sees a page that closed in between.
        ThreadUtils.post(() -> {
            Activity top = AppProvider.getInstance().getTopActivity();
            // A dialog needs a live window, so a finishing activity is treated the same as having
            // no activity.
            if (top == null || top.isFinishing()) {
                BusinessLogger.getInstance().info(TAG, "no page to show the dialog on");
                return;
            }
            new AlertDialog.Builder(top)
                    .setTitle(model.title)
                    .setMessage(model.content)
                    .setPositiveButton(TextUtils.isEmpty(model.buttonText)
                            ? top.getString(android.R.string.ok) : model.buttonText, null)
                    .show();
        });
    }
}
