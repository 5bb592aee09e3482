package com.fin.pay.pay.model.pay;

/**
 * Stand-in for the FinPay payment SDK's result code (an outside SDK): the code a page ends with.
 */
public enum FinPaySDKCode {
    SUCCESS(0),
    FAIL(-1),
    CANCEL(-2);

    private final int code;

    FinPaySDKCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
