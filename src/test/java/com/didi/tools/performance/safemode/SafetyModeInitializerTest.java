/*
 * Checks the launch report and the saved switches after app start. Recording one stage duration
 * and committing a page param makes PerformanceFacade track an event. Its attrs carry the total
 * stage time and the page, plus an extras map naming the launch mode as a self start. After ten
 * seconds of looper time, both speed switches are stored as true in the performance_config
 * preferences.
 */
package com.didi.tools.performance.safemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.didi.tools.performance.PerformanceFacade;
import com.didi.tools.performance.PerformanceKeys;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SafetyModeInitializerTest {

    @Test
    public void appStartReportsLaunchModeAndSavesSwitchesForNextLaunch() {
        // DriverApp's start ran init: a start with no app task is a self start.
        PerformanceFacade.recordDuration("application_create", 40);
        PerformanceFacade.commitParams(Collections.singletonMap("page", "home"));
        // Reads the newest tracked event, which the commit just produced.
        Map<String, ?> report = Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1).getAttrs();
        @SuppressWarnings("unchecked")
        Map<String, Object> extras = (Map<String, Object>) report.get(PerformanceKeys.extrasKey);
        assertEquals(PerformanceKeys.LAUNCH_MODE_SELF, extras.get(PerformanceKeys.launchModeKey));
        assertEquals("自启动", extras.get(PerformanceKeys.launchModeNameKey));
        // The total is 40L, a Long, matching the single 40 ms stage recorded above.
        assertEquals(40L, report.get(PerformanceKeys.stagesTotalDurationKey));
        assertEquals("home", report.get("page"));

        // The preferences are read only after the main looper has been advanced, because the
        // switches are expected to be written by posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SharedPreferences saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("performance_config", Context.MODE_PRIVATE);
        assertTrue(saved.getBoolean("page_speed_enable", false));
        assertTrue(saved.getBoolean("launch_speed_enable", false));
    }
}
