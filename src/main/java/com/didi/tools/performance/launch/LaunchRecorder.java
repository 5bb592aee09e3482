/*
 * Static accumulator for launch metrics. recordParams and recordDuration gather values under the
 * class lock. commitParams builds one report from them, sends it through OmegaSDK.trackEvent, then
 * resets params and stages.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceKeys;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects one launch's performance data (params, stage durations, extras) and reports it as the
 * tech_dagger_launch event when committed.
 */
public class LaunchRecorder {
    /**
     * Unlike params and stages, this map is not cleared on commit, so its entries appear in every
     * later report.
     */
    public static final Map<String, Object> extras = new HashMap<>();
    private static final Map<String, Object> params = new HashMap<>();
    /**
     * LinkedHashMap keeps stages in recording order in the report; recording a key again
     * overwrites its duration without moving it.
     */
    private static final Map<String, Long> stages = new LinkedHashMap<>();

    public static synchronized void recordParams(Map<String, Object> values) {
        if (values != null) {
            // Later values win for the same key, and a null map is ignored.
            params.putAll(values);
        }
    }

    public static synchronized void recordDuration(String key, long durationMs) {
        stages.put(key, durationMs);
    }

    /** Reports everything recorded so far together with the given params, then starts afresh. */
    public static synchronized void commitParams(Map<String, Object> values) {
        // The given values are merged first, so they override earlier params with the same key.
        recordParams(values);
        Map<String, Object> report = new HashMap<>(params);
        long total = 0;
        // The total is the sum of every stage; for example, stages of 120 ms and 80 ms give 200.
        for (long duration : stages.values()) {
            total += duration;
        }
        // Copies go into the report so that clearing the maps below does not empty what was sent.
        report.put(PerformanceKeys.stagesKey, new LinkedHashMap<>(stages));
        report.put(PerformanceKeys.stagesTotalDurationKey, total);
        report.put(PerformanceKeys.extrasKey, new HashMap<>(extras));
        OmegaSDK.trackEvent(PerformanceKeys.techDaggerLaunchName, report);
        params.clear();
        stages.clear();
    }
}
