/*
 * Shared constants: integer request codes and a notification id, intent action names, extra keys,
 * a settings file name with the keys grouped under it, and message keys. As interface fields they
 * are implicitly public static final and are read by name or by implementing classes.
 */
package com.peltelin.driver.util;

public interface ServiceConstants {
    /**
     * A -1 sentinel for "no value", and its positive counterpart.
     */
    int NO_VALUE = -1;
    int VALUE_ONE = 1;
    /**
     * Each code's number is appended to its name, so renaming a code is needed if its value
     * changes.
     */
    int REQUEST_CODE_0 = 0;
    int REQUEST_CODE_1 = 1;
    int REQUEST_CODE_3 = 3;
    int REQUEST_CODE_10 = 10;
    int REQUEST_CODE_100 = 100;
    int REQUEST_CODE_258 = 258;
    int REQUEST_CODE_260 = 260;
    int REQUEST_CODE_276 = 276;
    int REQUEST_CODE_280 = 280;
    int REQUEST_CODE_283 = 283;
    int REQUEST_CODE_312 = 312;
    int REQUEST_CODE_313 = 313;
    int NOTIFY_ID_450 = 450;

    String EMPTY_STRING = "";
    /**
     * Action names; their exact strings must match wherever they are sent or received.
     */
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    /**
     * Key strings for data passed between components; most begin with "params_", but
     * PARAM_COLLECT_INFO uses "param_".
     */
    String PARAM_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAM_COLLECT_INFO = "param_collect_info";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String PARAM_SCENE = "params_scene";
    String PARAM_OID = "params_oid";
    String PARAM_ORDER_TYPE = "params_order_type";
    String PARAM_OIDS = "params_oids";
    String PARAM_PAY_STATUS = "params_pay_status";
    String PARAM_PAY_TYPE_TXT = "params_pay_type_txt";
    String PARAM_NEW_ORDER = "params_new_order";
    String PARAM_MSG = "params_msg";
    String PARAM_TTS = "params_tts";
    String PARAM_TRAVEL_ID = "params_travel_id";
    String PARAM_GOPICK_NEW_ORDER = "params_gopick_new_order";

    String SHOW_DIALOG_CARD_KEY = "show_dialog_card";

    /**
     * A file name, then the keys grouped under it for URL and push settings.
     */
    String DEV_CONFIG_FILE = "udache_dev.txt";
    String API_URL_KEY = "api_url";
    String API_V2_URL_KEY = "api_v2_url";
    String API_V2_OTHER_URL_KEY = "api_v2_other_url";
    String SERV_STANDARD_URL_KEY = "serv_standard_url";
    String PASSPORT_URL_KEY = "passport_url";
    String PUSH_IP_KEY = "push_ip";
    String PUSH_PORT_KEY = "push_port";
    String FEE_DETAIL_URL_KEY = "fee_detail_url";

    /**
     * Message-related keys, one of which names an extra holding raw protobuf bytes.
     */
    String MSG_PAY = "msg_pay";
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
}
