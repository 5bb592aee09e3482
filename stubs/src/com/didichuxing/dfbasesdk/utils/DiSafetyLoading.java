// Stand-in for the face-SDK base library (dfbasesdk): the "please wait" notice shown while the
// camera opens. It needs only an application context, so it is shown as a toast with its text.
package com.didichuxing.dfbasesdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class DiSafetyLoading {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int icon;
    private String text;
    private Toast toast;

    public DiSafetyLoading(Context context) {
        this.context = context;
    }

    public DiSafetyLoading setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public DiSafetyLoading setText(String text) {
        this.text = text;
        return this;
    }

    public void show() {
        main.post(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    public void dismiss() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }
}
