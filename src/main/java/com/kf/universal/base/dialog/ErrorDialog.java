package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class ErrorDialog extends CommonDialog {

    /**
     * Only one button is shown: cancel wins over confirm, and with neither a default confirm
     * button is used. Must run before show.
     */
    public void showError(final ErrorMessage message) {
        setDetail(message.message);
        if (message.cancelBtn != null) {
            setButton(message.cancelBtn.text, message.cancelBtn.listener);
        } else if (message.confirmBtn != null) {
            setButton(message.confirmBtn.text, message.confirmBtn.listener);
        } else {
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dismiss();
                }
            });
        }
    }
}
