/*
 * Chained setters collect an optional content view and dismiss listener, and build then creates an
 * AssistantDialog and applies only the values that were set.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogBuilder {

    private View contentView;
    private DialogInterface.OnDismissListener dismissListener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Each call creates a new dialog, so one builder can build several. Null fields are skipped,
     * not passed to the dialog.
     */
    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}
