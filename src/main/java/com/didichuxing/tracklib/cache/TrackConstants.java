/*
 * Groups fixed string keys, storage names and integer codes into constant holders, most of them
 * nested interfaces, so callers refer to them by qualified name such as
 * TrackConstants.ResultCodes.codeZero. Only FlagMask is built from other constants, by combining
 * three RemoteConfigKeys flag values; the rest are literals. Several holders reuse the same small
 * numbers under different names, so a value is meaningful only within the holder it comes from.
 */
package com.didichuxing.tracklib.cache;

public class TrackConstants {
    public static final String sdkVersion = "CJ-1.0.0";

    /**
     * Fields of an interface are implicitly public, static and final, which is why none of these
     * carry modifiers. String keys and integer values share this one holder.
     */
    public interface RemoteConfigKeys {
        String gulfConfigKey = "tracks_open_config_gulf_android";
        String mapConfigKey = "tracks_open_config_map_android";
        String bizConfigKey = "tracks_biz_config_android";
        String configLimitMapKey = "tracks_config_limit_map";
        String sensorModelConfigKey = "tracks_sensor_model_config";
        String exemptDistractionKey = "tracks_open_exempt_distraction";
        String commonLimitKey = "omega_limit_common";
        String heartBeatLimitKey = "omega_limit_heart_beat";
        String enableLogKey = "enable_log";
        String networkCacheKey = "enable_network_cache";

        /**
         * enabledValue, openValue and switchOnValue all equal flag1, and flag32Extra equals
         * flag32, so a bit test cannot tell these names apart.
         */
        int flag1 = 1;
        int enabledValue = 1;
        int openValue = 1;
        int switchOnValue = 1;
        int flag2 = 2;
        int flag4 = 4;
        int flag8 = 8;
        int flag16 = 16;
        int flag32 = 32;
        int flag32Extra = 32;
        int flag64 = 64;
        int flag128 = 128;
        int flag256 = 256;
        int flag512 = 512;
        int flag1024 = 1024;
    }

    public interface FlagMask {
        /**
         * ORing 1, 2 and 256 gives 259 (binary 100000011). A value ANDed with this mask keeps only
         * those three bits; for example, 263 AND 259 gives 259.
         */
        int flagMask = RemoteConfigKeys.flag1 | RemoteConfigKeys.flag2 | RemoteConfigKeys.flag256;
    }

    /**
     * UTF-8 is a charset every Java platform must support, so a lookup by this name does not fail
     * for lack of support.
     */
    public static final String charsetName = "UTF-8";

    public interface StorageNames {
        String databaseStoreName = "security_tracker_database";
        String requestsStoreName = "security_tracker_requests";
    }

    /**
     * The leading and trailing slashes let it sit directly between a base directory path and a
     * file name when strings are joined.
     */
    public static final String storageDirName = "/security_tracker/";

    public interface MmkvKeys {
        String mmkvStoreName = "security_tracker_mmkv";
    }

    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";
    /**
     * Holds the text form of -1, the same number used as codeMinusOne in StatusCodes and
     * ResultCodes.
     */
    public static final String noValue = "-1";
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    public static final String driverNameKey = "SP_DRIVER_NAME";
    public static final String phoneEventKey = "SP_EVENT_PHONE";
    public static final String callRecordKey = "SP_CALL_RECORD";
    public static final String backgroundEventKey = "SP_EVENT_BACKGROUND";
    public static final String driverInfoKey = "SP_DRIVER_INFO";
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";

    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";
    public static final String deviceIdFileName = "device_id.txt";
    public static final String deviceIdName = "device_id";
    public static final String providerAuthoritySuffix = ".provider.securitytracker.deviceid";

    public interface StatusCodes {
        int codeMinusOne = -1;
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    public interface LevelCodes {
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
    }

    public interface ResultCodes {
        int codeMinusTwo = -2;
        int codeMinusOne = -1;
        int codeZero = 0;
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    public interface RecordTypes {
        int typeZero = 0;
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
        int typeFive = 5;
    }

    public interface ModeStates {
        int valueOne = 1;
        int valueTwo = 2;
    }

    public interface SwitchStates {
        int valueOne = 1;
        int valueTwo = 2;
    }

    public interface TransportModes {
        int typeZero = 0;
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
        int typeNine = 9;
    }

    public interface WarnThresholds {
        /**
         * Two nested symmetric ranges, -100 to 100 inside -200 to 200, with zeroValue at the
         * centre of both.
         */
        int negativeLimit = -100;
        int positiveLimit = 100;
        int lowerLimit = -200;
        int upperLimit = 200;
        int zeroValue = 0;
    }

    public interface WarnDataLimits {
        int maxRecords = 5000;
        int maxRetries = 3;
        int batchSize = 10;
    }
}
