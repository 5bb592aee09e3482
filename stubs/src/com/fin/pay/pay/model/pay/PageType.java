package com.fin.pay.pay.model.pay;

/**
 * Stand-in for the FinPay payment SDK's page types (an outside SDK).
 */
public enum PageType {
    UNKNOW(0),
    SIGN_LIST(1),
    SIGN_HALF_LAYER(2);

    private final int type;

    PageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
