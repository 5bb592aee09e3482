/*
 * Declares string keys for driver preference values; interface constants are implicitly public
 * static final, so any class can read them without an instance.
 */
package com.peltelin.driver;

public interface DriverPrefKeys {

    /**
     * api日志
     */
    String API_LOG = "api_log";

    /**
     * idcDegrade 开关
     */
    String DRIVER_IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";

    /**
     * 间隔时间
     */
    String TIME_INTERVAL = "time_interval";

    String DRIVER_PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";

    /**
     * The value keeps its own mixed-case spelling, unlike the constant name, so lookups must use
     * this exact string.
     */
    String DCOMPONET_AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";

    String TIME_SPEED_PARAM = "timeSpeedParam";

    /**
     * 数据库wal模式开关
     */
    String DRIVER_DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";

    /**
     * driver_upload_location_max_number
     */
    String DRIVER_UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";

    /**
     * driver_update_city_id_config
     */
    String DRIVER_UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";

    /**
     * driver_daemon_toggle
     */
    String DRIVER_DAEMON_TOGGLE = "driver_daemon_toggle";

}
