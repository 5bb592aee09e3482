package com.fin.pay.pay.model.pay;

import java.util.HashMap;

/**
 * Stand-in for the FinPay payment SDK's page parameters (an outside SDK).
 */
public abstract class FinPaySDKPageParams {
    public PageType pageType = PageType.UNKNOW;
    public String token;
    public HashMap extInfo;
}
