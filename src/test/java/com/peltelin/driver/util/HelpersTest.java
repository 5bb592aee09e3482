/*
 * Tests two helpers. MainThreadHandler.postDelayedUnique keeps only the latest posting of a
 * runnable. IoUtils copies a stream and reports the byte count, and reads a Reader to its end.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void uniquePostRunsOnceAfterTheLastDelay() {
        int[] runs = new int[1];
        Runnable task = () -> runs[0]++;
        MainThreadHandler.postDelayedUnique(task, 100);
        // Reposting the same runnable replaces the 100 ms posting, so only the 300 ms one is left.
        MainThreadHandler.postDelayedUnique(task, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 200 ms the replaced 100 ms posting has not run.
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 400 ms the single remaining posting has run exactly once.
        assertEquals(1, runs[0]);
    }

    @Test
    public void streamsAreCopiedAndReadToTheEnd() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // copy returns the number of bytes it moved, and that number must match what reached the
        // output.
        assertEquals(20000, IoUtils.copy(new ByteArrayInputStream(new byte[20000]), out));
        assertEquals(20000, out.size());
        assertEquals("line1\nline2", IoUtils.readTextAndClose(new StringReader("line1\nline2")));
    }
}
