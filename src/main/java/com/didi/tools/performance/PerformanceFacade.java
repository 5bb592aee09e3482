/*
 * Static entry point that passes parameters, named durations and commits straight to
 * LaunchRecorder, doing no work of its own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchRecorder;

import java.util.Map;

/**
 * 性能模块的主要外部访问
 **/
public class PerformanceFacade {
    public static void recordParams(final Map<String, Object> params) {
        LaunchRecorder.recordParams(params);
    }

    public static void recordDuration(String key, long durationMs) {
        LaunchRecorder.recordDuration(key, durationMs);
    }

    public static void commitParams(final Map<String, Object> params) {
        LaunchRecorder.commitParams(params);
    }
}
