/*
 * Simple dialog showing progress with an optional message. Both constructors keep the context so
 * that inflating the layout and looking up strings can use it.
 */
package com.peltelin.driver.other.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.tools.utils.StringUtils;
import com.peltelin.driver.R;

public class LoadingDialog extends Dialog {

    private Context context;

    private TextView msgTv;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        initView();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.hh_main_driver_sdk_ride_ex_progress_dialog_layout, null);
        super.setContentView(view);
        msgTv = view.findViewById(R.id.tv_msg);
    }

    public void showLoading(boolean canCanceled) {
        // Uses the standard loading string from resources as the message.
        showLoadingMessage(canCanceled, context.getString(R.string.hh_main_driver_sdk_loading));
    }

    public void showLoadingMessage(boolean canCanceled, String msg) {
        try {
            setCancelable(canCanceled);
            // If StringUtils.isEmpty reports the message empty, the text view is hidden instead of
            // showing a blank line.
            if (StringUtils.isEmpty(msg)) {
                msgTv.setVisibility(View.GONE);
            } else {
                msgTv.setVisibility(View.VISIBLE);
                msgTv.setText(msg);
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
