/*
 * getCurrentTimeZone returns the default zone's ID. The test swaps the JVM-wide default and
 * restores it in finally, so later tests keep their zone.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class TimeUtilTest {

    @Test
    public void currentTimeZoneIsTheZoneId() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("Asia/Shanghai", TimeUtil.getCurrentTimeZone());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
