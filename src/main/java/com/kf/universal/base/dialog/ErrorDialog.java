package com.kf.universal.base.dialog;

import android.content.Context;
import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class ErrorDialog extends CommonDialog {
    private View.OnClickListener defaultListener;

    /**
     * Only one button is shown: cancel wins over confirm, and with neither a default confirm
     * button is used, its text set once attached. Must run before show.
     */
    public void showError(final ErrorMessage message) {
        defaultListener = null;
        setDetail(message.message);
        if (message.cancelBtn != null) {
            setButton(message.cancelBtn.text, message.cancelBtn.listener);
        } else if (message.confirmBtn != null) {
            setButton(message.confirmBtn.text, message.confirmBtn.listener);
        } else {
            defaultListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dismiss();
                }
            };
            setButton(null, defaultListener);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (defaultListener != null) {
            setButton(context.getString(R.string.universal_confirm), defaultListener);
        }
    }
}
