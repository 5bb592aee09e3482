/*
 * Counts received locations and records gaps of 1.5 s or more between consecutive location
 * timestamps. Once 15 minutes of location time have passed since the upload mark, it sends one
 * tracked event with the count, the gaps and order state, but only if the VdrConfig switch allows
 * it. The first location after a reset only sets the mark. All state is static and unsynchronized,
 * and reset clears the timestamps but not the counters.
 */
package com.didi.flp.v2.monitor;

import com.didi.flp.utils.LocLogger;
import com.didi.flp.v2.OrderStateHolder;
import com.didi.vdr.VdrConfig;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.SafeCollector;

import java.util.HashMap;

public class ErrorReporter {

    public static final String RECEIVE_EVENT = "pub_loc_receive_from_algo_bt";
    public static int locTotalCount;
    public static final long DELAY_THRESHOLD_MS = 1500;
    /**
     * Keyed by the timestamp before the gap, valued by the gap in ms; locations at 1000 and 3000
     * store 1000 -> 2000.
     */
    public static HashMap<Long, Long> delayInfoMap = new HashMap<>();
    public static long lastOmegaUploadTime = 0;//记录上一次omega打点的时间，可用于时间窗口采样
    public static long lastLocationTs = 0; //记录上一次收到的定位点的时间
    public static final long UPLOAD_INTERVAL_MS = 15 * 60 * 1000;

    public static void reset() {
        lastOmegaUploadTime = 0;
        lastLocationTs = 0;
    }

    public static void resetCounters() {
        locTotalCount = 0; // 重置计数器
        delayInfoMap.clear();
    }

    public static void onLocation(DidiVDRLocation location) {
        //统计定位点间隔超过1.5s的点
        locTotalCount++; // 总计数器递增
        // Zero means no previous location, so the first point after reset records no gap.
        if (lastLocationTs > 0) {
            long dt = location.ts - lastLocationTs;
            if (dt >= DELAY_THRESHOLD_MS) {
                delayInfoMap.put(lastLocationTs, dt);
            }
        }
        lastLocationTs = location.ts;

        //统计逻辑
        if (lastOmegaUploadTime != 0) {
            long dt = location.ts - lastOmegaUploadTime;
            if (dt >= UPLOAD_INTERVAL_MS) {
                if (VdrConfig.isLocReceiveOmegaEnabled()) {
                    // 开关开启才进行打点上传
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("loc_total_count", locTotalCount);
                    if (!delayInfoMap.isEmpty()) {
                        params.put("delay_info_array", delayInfoMap.toString());
                    }
                    params.put("device_model", SafeCollector.getDeviceModel());
                    params.put("order_id", OrderStateHolder.orderId);
                    params.put("driver_state", OrderStateHolder.driverState);
                    params.put("is_back_ground", SafeCollector.isBackground());
                    OmegaSDK.trackEvent(RECEIVE_EVENT, params);
                }

                // The mark and counters restart even when the switch is off, so a disabled switch
                // discards that window's counts.
                lastOmegaUploadTime = location.ts;
                resetCounters();
            }
        } else {
            LocLogger.info("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload" + location.ts);
            // Counters are not cleared here, so counts kept across reset() flow into the first
            // window.
            lastOmegaUploadTime = location.ts;
        }
    }
}
