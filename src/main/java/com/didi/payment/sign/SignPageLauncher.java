/*
 * Opens a payment-SDK page for the sign flow: openPage resolves the int page type to a PageType,
 * copies the token and tracking fields into an SDK params object, and starts the page through
 * FinPayPageSDK. The SDK's enum result is converted to its int code before it reaches the caller's
 * optional callback.
 */
package com.didi.payment.sign;

import android.content.Context;

import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.PageType;

import java.util.HashMap;
import java.util.Map;

/**
 * 签约链路
 *
 */
public class SignPageLauncher {

    /**
     * Caller-filled options; type and token can only be set through the constructor, while the
     * tracking fields are public and carry defaults.
     */
    public static class PageParams {
        /**
         * 绑定卡场景
         */
        public int bindCardScene = 0;

        /**
         * 渠道来源
         */
        public String utmSource = "pigApp";

        /**
         * 媒体
         */
        public String utmMedium = "pigPay";

        public String utmCampaign;

        public String utmContent;

        public String channelId;

        /**
         * 页面类型
         * @see PageType#getType()
         */
        private int type;

        private String token;

        public PageParams(int pageType, String token) {
            this.type = pageType;
            this.token = token;
        }
    }

    public interface ResultCallback {
        void onResult(int resultCode, String message, Map extParams);
    }

    public static void openPage(Context context, PageParams params, final ResultCallback callback) {
        // A type that matches no PageType's getType value falls back to UNKNOW rather than
        // failing.
        PageType pageType = PageType.UNKNOW;
        for (PageType type : PageType.values()) {
            if (params.type == type.getType()) {
                pageType = type;
                break;
            }
        }
        FinPaySDKPageParams fusionParams = new FinPaySDKPageParams() {};
        fusionParams.pageType = pageType;
        fusionParams.token = params.token;

        HashMap extInfo = new HashMap<>();
        // String concatenation turns the int into text, so the default scene 0 is sent as "0".
        extInfo.put("bindCardScene", "" + params.bindCardScene);
        extInfo.put("utmSource", params.utmSource);
        extInfo.put("utmMedium", params.utmMedium);
        // These three optional fields are added only when non-null, so absent values are left out
        // of extInfo instead of being stored as null; utmSource and utmMedium are always put.
        if (params.utmCampaign != null) {
            extInfo.put("utmCampaign", params.utmCampaign);
        }
        if (params.utmContent != null) {
            extInfo.put("utmContent", params.utmContent);
        }
        if (params.channelId != null) {
            extInfo.put("channelId", params.channelId);
        }
        fusionParams.extInfo = extInfo;

        FinPayPageSDK.openPageWithParams(context, fusionParams, new FinPayPageSDK.PageCallback() {
            @Override
            public void onResult(FinPaySDKCode finPaySDKCode, String message, Map extParams) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onResult(finPaySDKCode.getCode(), message, extParams);
                }
            }
        });
    }
}
