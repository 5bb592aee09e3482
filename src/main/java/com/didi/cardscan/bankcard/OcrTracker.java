/*
 * Sends analytics events for the OCR flow of the add-bank-card screens through a single, lazily
 * built instance. Each track method fires one fixed event key, and trackOcrResult also attaches
 * the outcome and the duration as parameters.
 */
package com.didi.cardscan.bankcard;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * OCR相关统计
 */

public class OcrTracker {

    private static final String EVENT_KEY_ENTER = "addBankCard_enter_OCR_page";
    private static final String EVENT_KEY_SWITCH = "addBankCard_click_switchBtn";
    private static final String EVENT_KEY_SHOW_OCR = "addBankCard_show_OcrcardNoModal";
    private static final String EVENT_KEY_OCR_CLICK = "addBankCard_click_OcrcardNo_confirmBtn";
    private static final String EVENT_KEY_OCR_RESULT = "addBankCard_ocr_result";


    private static class InstanceHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * then, once, under the class-initialisation guarantees of the JVM.
         */
        private static OcrTracker INSTANCE = new OcrTracker();
    }

    private OcrTracker() {
    }

    public static OcrTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void trackEnterOcrPage() {
        Omega.trackEvent(EVENT_KEY_ENTER);
    }

    public void trackSwitchClick() {
        Omega.trackEvent(EVENT_KEY_SWITCH);
    }

    public void trackShowOcrDialog() {
        Omega.trackEvent(EVENT_KEY_SHOW_OCR);
    }

    public void trackConfirmClick() {
        Omega.trackEvent(EVENT_KEY_OCR_CLICK);
    }

    public void trackOcrResult(boolean success, long costTime) {
        Map<String, Object> params = new HashMap<>();
        // success is sent as 1 or 0 under "state"; costTime is passed through unchanged under
        // "time", and its unit is whatever the caller used.
        params.put("state", success ? 1 : 0);
        params.put("time", costTime);
        Omega.trackEvent(EVENT_KEY_OCR_RESULT, params);
    }
}
