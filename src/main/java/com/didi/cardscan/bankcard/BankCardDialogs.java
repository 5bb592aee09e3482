/*
 * Builds and shows two modal bank-card dialogs from inflated layouts: a camera-permission error
 * with cancel and confirm buttons, and a scan-result prompt that shows the card image and the
 * recognised number. In both, each button first dismisses the dialog and then calls the caller's
 * optional callback. Neither dialog can be closed by touching outside it, so the buttons are the
 * expected way out. The scan-result dialog also reports when it is shown and when confirm is
 * clicked to OcrTracker.
 */
package com.didi.cardscan.bankcard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.cardscan.R;
import com.didi.cardscan.result.ScanResult;
import com.didi.cardscan.view.CardNumberContainer;

/**
 * 银行卡相关的弹窗.
 */

public class BankCardDialogs {

    /**
     * Callbacks of showScanResultDialog: onConfirm gets the number read back from the
     * CardNumberContainer when confirm is pressed, and onClose runs when close is pressed; both
     * run after the dialog has been dismissed.
     */
    public interface ScanResultListener {
        void onConfirm(String scannedResult);

        void onClose();
    }

    /**
     * Either listener may be null; the matching button then only dismisses the dialog.
     */
    public static void showCameraPermissionError(Context context, View.OnClickListener cancelAct,
                                                 View.OnClickListener confirmAct) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View scanView = LayoutInflater.from(context).inflate(R.layout.dialog_camera_permission_error, null);
        scanView.findViewById(R.id.dialog_permission_error_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelAct != null) {
                    cancelAct.onClick(v);
                }
            }
        });
        scanView.findViewById(R.id.dialog_permission_error_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmAct != null) {
                    confirmAct.onClick(v);
                }
            }
        });
        dialog.setView(scanView);
        // Without these two calls the dialog could be closed without either callback running.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 展示扫描结果
     *
     * @param scanResult 识别出的结果
     * @param listener   结果监听
     */
    public static void showScanResultDialog(Context context, ScanResult scanResult,
                                            final ScanResultListener listener) {
        // A null result or an empty number shows nothing, sends no tracking event and calls no
        // listener method.
        if (scanResult == null || TextUtils.isEmpty(scanResult.cardNumber)) {
            return;
        }

        OcrTracker.getInstance().trackShowOcrDialog();

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View scanView = LayoutInflater.from(context).inflate(R.layout.dialog_bank_scan_result, null);

        if (scanResult.cardImage != null) {
            ((ImageView) scanView.findViewById(R.id.dialog_scan_result_image)).setImageBitmap(scanResult.cardImage);
        }

        final CardNumberContainer cardNumberContainer = scanView.findViewById(
                R.id.dialog_scan_result_container);
        // Surrounding whitespace from the scan is trimmed before the number is handed to the
        // container.
        cardNumberContainer.setCardNumber(scanResult.cardNumber.trim());

        scanView.findViewById(R.id.dialog_scan_result_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                OcrTracker.getInstance().trackConfirmClick();

                if (listener != null) {
                    // This reports what the container holds at click time rather than
                    // scanResult.cardNumber, so the callback follows the value on screen.
                    listener.onConfirm(cardNumberContainer.getCardNumber());
                }
            }
        });

        scanView.findViewById(R.id.dialog_scan_result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        dialog.setView(scanView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back-key events with a repeat count of 0 are consumed here; every other key
                // returns false and goes through normal dialog handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

}
