/*
 * Groups string keys for the serving flow in two nested interfaces. ParamKeys names values that go
 * with an order, such as order id, payment status, order state and business line. ActionKeys names
 * events such as status changes, cancellation by driver or passenger, completion, payment, route
 * change and closing the serving screen. As interface fields, all of them are implicitly public
 * static final compile-time constants.
 */
package com.didi.sdk.business.api.serving.common;

public interface ServingConstants {
    /**
     * Holds no keys itself; it only scopes the two key groups below.
     */
    interface Keys {
        interface ParamKeys {
            /** 行程中订单状态*/
            String O_STATE = "o_state";
            /** 订单ID*/
            String PARAMS_OID = "params_oid";
            /** 支付状态*/
            String PARAMS_PAY_STATUS = "params_pay_status";
            /**
             * Key for a general data value passed alongside the order fields.
             */
            String PARAMS_DATA = "params_data";
            /** 订单业务线ID*/
            String ORDER_BUSINESS_ID = "order_business_id";
            /** 订单乘客ID*/
            String ORDER_PASSENGER_ID = "order_passenger_id";
            /**
             * Key for a travel id, kept apart from the order id under PARAMS_OID.
             */
            String PARAMS_TRAVEL_ID = "params_travel_id";
            /**
             * Key for the product id used with IM.
             */
            String IM_PRODUCT_ID = "im_product_id";
            /**
             * 订单是否预结束
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }

        /**
         * Event names; their string values differ from the constant names only in case, except
         * ACTION_GET_PAYMENT.
         */
        interface ActionKeys {
            /**
             * 行程状态发生变更
             */
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            /**
             * 司机取消订单
             */
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            /**
             * 乘客取消订单
             */
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            /**
             * 订单状态异常
             */
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            /**
             * 订单完成
             */
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            /**
             * 需要去支付
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            /**
             * 行程路线变更
             */
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
            /**
             * 结束ServingActivity的事件
             */
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }

    }
}
