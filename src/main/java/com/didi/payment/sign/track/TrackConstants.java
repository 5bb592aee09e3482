/*
 * String constants for analytics: parameter keys used in event maps and event ids passed to
 * OmegaSDK, such as the bind error ids chosen by SignTracker.trackBindError.
 */
package com.didi.payment.sign.track;

public class TrackConstants {


    /**
     * 子参数key
     */
    public static class ParamKeys {
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
        /**
         * PASSENGER_ID and CITY_ID are the keys SignTracker.trackEvent fills from the user
         * context's uid and city_id values.
         */
        public static final String PASSENGER_ID = "passenger_id";
        public static final String CITY_ID = "city_id";
        public static final String CHANNEL_ID = "channel_id";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String BT_TXT = "bt_txt";
    }

    /**
     * event key
     */
    public static class EventKeys {

        /**
         * Bind error event ids; SignTracker reports failures with an errMsg parameter under the
         * WeChat and Alipay ids.
         */
        public static final String WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";
        public static final String ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String PAY19_BIND_ERROR = "tong_p_x_19pay__bind_error";

        /**
         * Auto-pay popup ids for the popup itself, its close button, a pay-way item and the return
         * button.
         */
        public static final String AUTOPAY_POPUP_SW = "kf_autopay_popup_sw";
        public static final String AUTOPAY_POPUP_CLOSE_CK = "kf_autopay_popup_close_ck";
        public static final String AUTOPAY_PAYWAY_ITEM_CK = "kf_autopay_payway_item_ck";
        public static final String AUTOPAY_RETURN_BT_CK = "kf_autopay_return_bt_ck";
        /**
         * Sign channel ids for the payment settings channel and its close button.
         */
        public static final String SIGN_CHANNEL_SW = "kf_payset_sign_channel_sw";
        public static final String SIGN_CHANNEL_CK = "kf_payset_sign_channel_ck";
        public static final String SIGN_CHANNEL_CLOSE_CK = "kf_payset_sign_channel_close_ck";

        /**
         * Confirm and cancel ids of the sign channel close popup.
         */
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CK = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CK = "kf_payset_sign_channel_close_popup_cancel_ck";

        /**
         * Wallet payment ids, paired where both an _sw and a _ck id exist: travel card and
         * tehuifanli, followed by single ids for insured and guide.
         */
        public static final String TRAVELCARD_SW = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String TRAVELCARD_CK = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String TEHUIFANLI_SW = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String TEHUIFANLI_CK = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String PAYMENT_INSURED_CK = "tone_p_x_wallet_payment_payment_insured_ck";
        public static final String PAYMENT_GUIDE_CK = "tone_p_x_wallet_payment_payment_guide_ck";
    }
}
