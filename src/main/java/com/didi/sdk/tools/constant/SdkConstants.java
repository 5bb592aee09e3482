/*
 * Shared constants for time, byte sizes and assorted limits; each larger time or byte unit is
 * built by multiplying the unit below it.
 */
package com.didi.sdk.tools.constant;

/**
 * 常量类
 */

public interface SdkConstants {
    
    // 时间相关常量
    long MILLIS_PER_SECOND = 1000L;
    long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * 24 × 3,600,000 gives 86,400,000 ms.
     */
    long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    
    int SECONDS_PER_MINUTE = 60;
    int MINUTES_PER_HOUR = 60;
    int HOURS_PER_DAY = 24;
    
    // 文件大小相关
    int BYTES_PER_KB = 1024;
    int BYTES_PER_MB = BYTES_PER_KB * 1024;
    /**
     * The long cast makes this value a long, so BYTES_PER_TB = 1024^4 = 1,099,511,627,776 is
     * computed without int overflow.
     */
    long BYTES_PER_GB = BYTES_PER_MB * (long) 1024;
    long BYTES_PER_TB = BYTES_PER_GB * 1024;
    
    int DEFAULT_DIMENSION_PX = 270;
    int JPEG_QUALITY = 90;
    
    /**
     * 3 × 60 = 180 seconds.
     */
    int THREE_MINUTES_IN_SECONDS = 3 * 60;
    
    int MAX_KEY_LENGTH = 32;
    int MAX_CONCURRENT_LOADS = 8;
    
    int MAX_POOL_SIZE = 16;
    
    int FULL_CIRCLE_DEGREES = 360;
    
    int MAX_AGE_HOURS = 24;
    
    int MAX_ENTRIES = 1000;
    int MAX_PENDING_REQUESTS = 1000;
}
