/*
 * Holds static monitoring state shared process-wide: a four-slot counter array, a timestamp, an
 * enable flag and a window length, with helpers that test for or reset positive counts.
 */
package com.didi.flp.v2.monitor;

import java.util.Arrays;

public class CounterHolder {
    public static long lastTime;
    /**
     * 15 minutes, that is 900,000 ms.
     */
    public static final long WINDOW_MS = 15*60*1000;
    public static boolean enabled;
    public static int[] counters = new int[4];
    public static boolean hasPositiveCount() {
        if (counters == null) {
            return false;
        }
        for (int i = 0; i < counters.length; i++) {
            if (counters[i] > 0) {
                return true;
            }
        }
        return false;
    }
    public static void clearCounters() {
        Arrays.fill(counters, 0);
    }
}
