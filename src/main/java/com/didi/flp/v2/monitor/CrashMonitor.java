/*
 * Reports an error string from a named thread as a tracked event, gated by a per-mille sample rate
 * read from a toggle config. shouldReport reads the toggle only while the cached rate is unset, so
 * later toggle changes are not seen in this process. report is synchronized, which also serializes
 * that lazy read.
 */
package com.didi.flp.v2.monitor;

import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didichuxing.security.safecollector.SafeCollector;

import java.util.HashMap;

public class CrashMonitor {
    private static final String EVENT_NAME = "pub_loc_crash_monitor_bt";
    private static final String UPLOAD_CONTROL_KEY = "loc_crash_monitor_omega_upload_control";
    private static final String SAMPLE_KEY = "sample";
    private static final int NO_SAMPLE = 0;
    private static final int UNSET_VALUE = -1;

    public static final String WORK_THREAD = "flp_v3_work_thread";
    public static final String ESKF_THREAD = "eskf_work_thread";
    public static final String INTERNAL_THREAD = "flp_internal_thread";

    /**
     * -1 means not yet read; after a read it holds the toggle's sample value, or 0 when the toggle
     * is not allowed.
     */
    private static int sampleRate = UNSET_VALUE;

    private static boolean shouldReport() {
        if (UNSET_VALUE == sampleRate) {
            Toggle omegaControlConfig = ToggleManager
                    .getToggle(UPLOAD_CONTROL_KEY);
            if (omegaControlConfig.isAllowed()) {
                sampleRate = omegaControlConfig.getConfig()
                        .get(SAMPLE_KEY, NO_SAMPLE);
            } else {
                sampleRate = NO_SAMPLE;
            }
        }
        // A config value of -1 keeps the rate unset, so the toggle is read again on the next call;
        // both -1 and 0 block reporting.
        if (NO_SAMPLE == sampleRate || UNSET_VALUE == sampleRate) {
            return false;
        } else {
            return SampleDecider.shouldSample(sampleRate);
        }
    }

    public synchronized static void report(String threadName, String errorInfo) {
        if (shouldReport()) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The thread name is the parameter key, so each event carries one error string under
            // its thread's name.
            params.put(threadName, errorInfo);
            params.put("device_model", SafeCollector.getDeviceModel());
            params.put("sys_time_stamp_ms",System.currentTimeMillis());
            OmegaSDK.trackEvent(EVENT_NAME, params);
        }
    }
}
