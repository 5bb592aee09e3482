/*
 * A plain Android dialog for the assistant that only passes its context on to the platform Dialog.
 */
package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/**
 * 助手弹窗
 */
public class AssistantDialog extends Dialog {

    public AssistantDialog(Context context) {
        super(context);
    }
}
