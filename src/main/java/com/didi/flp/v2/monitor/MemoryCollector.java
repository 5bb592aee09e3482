/*
 * While the driver state is 4 and an order id is set, periodically reads system memory from a
 * meminfo text and app heap sizes and sends them as a tracked event. onLocation feeds collect,
 * which keeps a per-order start time and samples only after a start delay, before that delay plus
 * a maximum duration, and more than sampleTime after the previous sample. The three timing values
 * stay -1 until refreshParams loads them from one toggle, and nothing is collected until all are
 * positive. Each due sample is further thinned by a per-mille rate cached from a second toggle.
 */
package com.didi.flp.v2.monitor;

import android.text.TextUtils;

import com.didi.flp.v2.OrderStateHolder;
import com.didi.vdr.VdrConfig;
import com.didi.vdr.utils.MemoryInfoUtils;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.didichuxing.logging.core.LogWriter;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.SafeCollector;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryCollector {
    private static final int UNSET_VALUE = -1;

    /**
     * Minimum spacing between samples, in currentTs units (ms by the defaults); -1 until
     * refreshParams succeeds.
     */
    public static int sampleTime = UNSET_VALUE;
    /**
     * Length of the sampling window that follows the start delay.
     */
    public static int maxCollectTime = UNSET_VALUE;
    /**
     * Time after an order's collection start before sampling may begin.
     */
    public static int startDelayTime = UNSET_VALUE;

    /**
     * Start of collection for the current order; 0 makes the next collect call restart it.
     */
    public static long collectStartTs;
    /**
     * Time of the last due sample, kept across orders.
     */
    public static long lastCollectTs;
    /**
     * Compared with the current order id to spot an order change.
     */
    public static String lastOrderId = "";

    public static final String EVENT_NAME = "pub_loc_memory_collect_bt";

    private static final String START_DELAY_KEY = "collect_start_delay_time";
    private static final String SAMPLE_TIME_KEY = "sample_time";
    private static final String MAX_COLLECT_TIME_KEY = "max_collect_time";

    private static final int DISABLED = 0;

    private static final String UPLOAD_CONTROL_KEY = "loc_memory_collect_upload_control";
    private static final String SAMPLE_KEY = "sample";

    private static final String PARAMS_CONFIG_KEY = "loc_memory_collect_params_config";

    private static int cachedSampleRate = UNSET_VALUE;

    /**
     * Works like the crash monitor's gate: the rate is read from the toggle once and cached, and
     * -1 or 0 turns collection off.
     */
    private static boolean shouldCollect() {
        if (UNSET_VALUE == cachedSampleRate) {
            Toggle omegaControlConfig = ToggleManager
                    .getToggle(UPLOAD_CONTROL_KEY);
            if (omegaControlConfig.isAllowed()) {
                cachedSampleRate = omegaControlConfig.getConfig()
                        .get(SAMPLE_KEY, DISABLED);
            } else {
                cachedSampleRate = DISABLED;
            }
        }
        if (DISABLED == cachedSampleRate || UNSET_VALUE == cachedSampleRate) {
            return false;
        } else {
            return SampleDecider.shouldSample(cachedSampleRate);
        }
    }

    /**
     * Returns {sampleTime, maxCollectTime, startDelayTime} with defaults 10 s, 180 s and 60 s, or
     * null when the toggle is not allowed; refreshParams relies on this order.
     */
    public static int[] loadParams() {
        int[] params = null;
        Toggle omegaControlConfig = ToggleManager
                .getToggle(PARAMS_CONFIG_KEY);
        if (omegaControlConfig.isAllowed()) {
            int sampleT = omegaControlConfig.getConfig()
                    .get(SAMPLE_TIME_KEY,10 * 1000);
            int maxCollectT = omegaControlConfig.getConfig()
                    .get(MAX_COLLECT_TIME_KEY,180 * 1000);
            int startDelayT = omegaControlConfig.getConfig()
                    .get(START_DELAY_KEY,60 *  1000);
            params = new int[]{sampleT,maxCollectT,startDelayT};
        }
        return params;
    }

    public static void refreshParams() {
        int[] params = loadParams();
        // On null the previous values stay, so an unloaded state keeps collection off.
        if (params != null) {
            sampleTime = params[0];
            maxCollectTime = params[1];
            startDelayTime = params[2];
            LogWriter.getInstance()
                    .log("MemoryCollectOmegaUtils::getLocMemoryCollectParams:"
                            + sampleTime+","+maxCollectTime+","+startDelayTime);
        }
    }

    public static void collect(long currentTs) {
        // Without an order nothing is sampled, and collectStartTs is left unchanged.
        if (TextUtils.isEmpty(OrderStateHolder.orderId)) {
            return;
        }
        // A new order id restarts the delay window; moving from one order to another at ts 500000
        // makes 500000 the new start.
        if (collectStartTs == 0 || !OrderStateHolder.orderId.equals(lastOrderId)) {
            collectStartTs = currentTs;
        }
        lastOrderId = OrderStateHolder.orderId;
        // Any non-positive parameter, including the unloaded -1, disables collection.
        if (sampleTime > 0 && maxCollectTime > 0 && startDelayTime > 0) {
            //采样间隔
            if (currentTs - lastCollectTs > sampleTime) {
                //开始采样延时
                if (currentTs - collectStartTs > startDelayTime
                        && currentTs - collectStartTs < (maxCollectTime + startDelayTime)) {
                    // Reached only when more than sampleTime has passed since lastCollectTs and
                    // the time since collectStartTs lies strictly between startDelayTime and
                    // startDelayTime + maxCollectTime; with defaults and a start at 0, samples
                    // fall in (60000, 240000), spaced more than 10000 apart, so up to 18.
                    if (shouldCollect()) {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        // These -1.0 values remain in the event when the meminfo text is empty.
                        double sysMemTotal = -1.0;
                        double sysMemAvailable = -1.0;
                        String memInfo = MemoryInfoUtils.getMemInfo();
                        if (!TextUtils.isEmpty(memInfo)) {
                            // Each alternative has its own group, so a match fills one group only:
                            // group 1 holds MemTotal and group 3 holds MemAvailable, while the
                            // other fields are matched but unused.
                            String regex = "MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+)" +
                                    " kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB";
                            Pattern pattern = Pattern.compile(regex);
                            if (pattern != null) {
                                Matcher matcher = pattern.matcher(memInfo);
                                if (matcher != null) {
                                    // If a field is absent, -1 remains, and the rounding below
                                    // turns it into 0.0, not -1.
                                    long total = -1; //系统总内存（单位：KB）
                                    long available = -1; //系统可用内存（单位：KB）
                                    // If a field appears more than once, the last match wins.
                                    while (matcher.find()) {
                                        if (matcher.group(1) != null) {
                                            // MemTotal 3891012 kB gives 3891012 / 1024 =
                                            // 3799.816..., which is rounded to two decimals as
                                            // 3799.82 MB.
                                            total = Long.parseLong(matcher.group(1));
                                        }
                                        if (matcher.group(3) != null) {
                                            available = Long.parseLong(matcher.group(3));
                                        }
                                    }
                                    //系统总内存（单位M）
                                    sysMemTotal = Math.round(total / 1024.0 * 100) / 100.0;
                                    //系统可用内存（单位M）
                                    sysMemAvailable = Math.round(available / 1024.0 * 100) / 100.0;
                                } else {
                                    LogWriter.getInstance()
                                            .log("MemoryInfoUtils::matcher is null");
                                }
                            } else {
                                LogWriter.getInstance()
                                        .log("MemoryInfoUtils::pattern is null");
                            }
                        }
                        //应用最大可用内存(单位M)
                        double appMaxMem = Math.round(MemoryInfoUtils.getMaxMemory() / (1024.0 * 1024.0) * 100) / 100.0;
                        //应用分配给虚拟机的总内存(单位M)
                        double appTotalMem = Math.round(MemoryInfoUtils.getTotalMemory() / (1024.0 * 1024.0) * 100) / 100.0;
                        //应用虚拟机空闲内存(单位M)
                        double appFreeMem = Math.round(MemoryInfoUtils.getFreeMemory() / (1024.0 * 1024.0) * 100) / 100.0;
                        //应用虚拟机已用内存(单位M)
                        double appUsedMem = Math.round(MemoryInfoUtils.getUsedMemory() / (1024.0 * 1024.0) * 100) / 100.0;
                        //应用native heap最大可用内存(单位M)
                        double appNativeMem = Math.round(MemoryInfoUtils.getNativeHeapSize() / (1024.0 * 1024.0) * 100) / 100.0;
                        //应用native heap已分配内存(单位M)
                        double appNativeAllocMem = Math.round(MemoryInfoUtils.getNativeHeapAllocatedSize() / (1024.0 * 1024.0) * 100) / 100.0;
                        //应用native heap空闲内存(单位M)
                        double appNativeFreeMem = Math.round(MemoryInfoUtils.getNativeHeapFreeSize() / (1024.0 * 1024.0) * 100) / 100.0;
                        //应用native heap以用内存(单位M)
                        double appNativeUsedMem = appNativeAllocMem - appNativeFreeMem;
                        // The app values are treated as bytes and converted to MB with two
                        // decimals; native used is alloc minus free after each is rounded, so it
                        // can be off by 0.01 from rounding the raw difference.
                        params.put("ad_sys_mem_total", sysMemTotal);
                        params.put("ad_sys_mem_available", sysMemAvailable);
                        params.put("ad_app_mem_vm_heap_limit", appMaxMem);
                        params.put("ad_app_mem_total_vm_heap", appTotalMem);
                        params.put("ad_app_mem_free_vm_heap", appFreeMem);
                        params.put("ad_app_mem_used_vm_heap", appUsedMem);
                        params.put("ad_app_mem_nati_heap", appNativeMem);
                        params.put("ad_app_mem_nati_heap_alloc", appNativeAllocMem);
                        params.put("ad_app_mem_nati_heap_free", appNativeFreeMem);
                        params.put("ad_app_mem_nati_heap_used", appNativeUsedMem);
                        params.put("gps_time_stamps", currentTs);
                        params.put("device_model", SafeCollector.getDeviceModel());
                        params.put("driver_state", OrderStateHolder.driverState);
                        if (OrderStateHolder.orderId != null) {
                            params.put("o_id", OrderStateHolder.orderId);
                        }
                        params.put("is_back_ground", SafeCollector.isBackground());
                        params.put("is_eskf_version", VdrConfig.isEskfVersion());
                        LogWriter.getInstance()
                                .log("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:"
                                        + currentTs + "," + sysMemTotal + "," + sysMemAvailable + ","
                                        + appMaxMem + "," + appTotalMem + "," + appFreeMem + ","
                                        + appUsedMem + "," + appNativeAllocMem + "," + appNativeMem + ","
                                        + appNativeFreeMem + "," + appNativeUsedMem);
                        OmegaSDK.trackEvent(EVENT_NAME, params);
                    }
                    // Set for every due sample whether or not shouldCollect passed, so the rate
                    // thins events without shortening the interval.
                    lastCollectTs = currentTs;
                }
            }
        }
    }

    public static void onLocation(long currentTs) {
        // Non-positive timestamps are ignored without touching any state.
        if (currentTs <= 0) {
            return;
        }
        // Any other driver state clears collectStartTs, so a return to state 4 starts a new delay
        // even for the same order.
        if (OrderStateHolder.driverState == 4) {
            collect(currentTs);
        } else {
            collectStartTs = 0;
        }
    }
}
