/*
 * Holds string keys for driver feature settings; each constant is only a name and carries no value
 * or lookup logic.
 */
package com.peltelin.driver;

/**
 * Extends DriverPrefKeys so one type exposes both key sets; a constant declared here with a name
 * already in DriverPrefKeys would hide the inherited one.
 */
public interface DriverFeatureKeys extends DriverPrefKeys {

    String HH_DRIVER_GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";
    /**
     * h5入口url配置
     */
    String H5_ENTRANCE_URL = "h5_entrance_url";
    /**
     * 检查定位权限开关
     */
    String DRIVER_CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    /**
     * 行程是否恢复
     */
    String DRIVER_RECOVERY_TRAVEL = "driver_recovery_travel";
    /**
     * android悬浮窗开关
     */
    String DRIVER_FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";
    String DRIVER_ENTRANCE_ACTIVITY = "driver_entrance_activity";
    /**
     * 结束行程
     */
    String DRIVER_ORDER_SERVING_FINISH = "driver_order_serving_finish";

    String DRIVER_UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    String HHDRIVER_RECOMMEND_PASSENGER_ACTIVITY = "hhdriver_recommend_passenger_activity";

    /**
     * The key keeps the mixed-case suffix alertText, and string matching is case-sensitive, so use
     * the constant rather than retyping it.
     */
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    String DRIVER_START_TARGET_ACTIVITY = "driver_start_target_activity";
    /**
     * 语音上传业务接口配置
     */
    String DRIVER_ANDROID_AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    /**
     * The value is spelled differently from some neighbours, with no driver prefix, so it cannot
     * be derived from a naming pattern.
     */
    String TIME_OF_ENTRY_SAVE_POWER_MODE = "time_of_entry_save_power_mode";

    /**
     * 提示text
     */
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";

    /**
     * 麦克风无权限提示开关
     */
    String DRIVER_MICROPHONE_NOPERMISSION_ALERT_TEXT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";


}
