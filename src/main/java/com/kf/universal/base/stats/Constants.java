/*
 * String constants for analytics. ParamKeys name the entries in the parameter maps sent with
 * events, and EventIds name the events themselves. StatsTracker passes an EventIds value and a map
 * keyed by ParamKeys to OmegaSDK.trackEvent. When order parameters are present, it adds five of
 * these keys itself.
 */
package com.kf.universal.base.stats;

public class Constants {

    /**
     * Keys for event parameter maps. StatsTracker fills in BUSINESS_ID, ORDER_ID, ORDER_STATUS,
     * CAR_LEVEL and SOURCE whenever order parameters are present, so a caller's values under those
     * keys are overwritten.
     */
    public static class ParamKeys {
        public static final String TYPE = "type";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String SKU_ID = "sku_id";
        public static final String ORDER_STATUS = "order_status";
        public static final String BUSINESS_ID = "business_id";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String STATUS = "status";
        public static final String SCENE = "scene";
        public static final String REALNAME_STATUS = "realname_status";

        public static final String SOURCE = "source";
        /**
         * The constant name has an underscore but the key string does not, so code matching on the
         * raw key must use carlevel.
         */
        public static final String CAR_LEVEL = "carlevel";
        public static final String TITLE = "title";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String PAY_MODEL = "pay_model";
        public static final String REALNAME_NAME = "realname_name";

        public static final String ORDER_ID = "order_id";
        public static final String CONTRACT_NAME = "contract_name";
        public static final String PAY_TYPE = "pay_type";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String BILL_STATUS = "bill_status";
        public static final String DETAIL_ID = "detail_id";
        public static final String SKU_TYPE = "sku_type";
    }

    /**
     * Event identifiers passed as the first argument to StatsTracker.trackEvent. Every id except
     * PAY_DEFAULT_CHANNEL ends in _sw or _ck, and ids in one group share a prefix, such as kf_pay_
     * or kf_bubble_.
     */
    public static class EventIds {

        /* 埋点事件标识 */

        // 支付页埋点
        public static final String PAY_PAYIT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        /**
         * Ids mix camel-case segments such as payIt and payWay with lowercase ones. String
         * comparison is case-sensitive, so any copy of an id must keep its exact casing.
         */
        public static final String PAY_PAYIT_CK = "kf_pay_payIt_ck";

        public static final String PAY_PAYWAY_CK = "kf_pay_payWay_ck";

        public static final String PAY_BILL_SW = "kf_pay_bill_sw";

        public static final String PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";
        public static final String PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";


        public static final String PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        public static final String PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";

        public static final String PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";

        public static final String PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        public static final String PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";

        public static final String PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";

        // 气泡相关埋点
        public static final String BUBBLE_PAYWAY_SW = "kf_bubble_payWay_sw";
        public static final String BUBBLE_PAYWAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        public static final String BUBBLE_PAYWAY_OK_CK = "kf_bubble_payWay_ok_ck";
        public static final String BUBBLE_PREPAY_SW = "kf_bubble_prePay_sw";
        public static final String BUBBLE_PREPAY_MONTHPAY_SW = "kf_bubble_prePay_monthPay_sw";

        public static final String BUBBLE_PREPAY_ITEM_CK = "kf_bubble_prePay_item_ck";
        public static final String BUBBLE_PREPAY_OK_CK = "kf_bubble_prePay_ok_ck";
        public static final String BUBBLE_PREPAY_AGREE_CK = "kf_bubble_prePay_agree_ck";

        // 最终价格
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";

        // 默认支付渠道
        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";

        /*****************收银台 Start********************/

        public static final String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";


        /**
         * Cashier ids use the fin_pay_xzyf_cashier_ prefix instead of kf_, so a filter on the kf_
         * prefix does not match them.
         */
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";

        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";

        public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        /*****************收银台 End********************/
    }
}
