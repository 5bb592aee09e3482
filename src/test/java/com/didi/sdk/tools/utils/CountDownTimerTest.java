/*
 * Checks CountDownTimer's lifecycle on the main looper. start marks it running. Advancing the
 * shadow clock past the 3000 ms total, with 1000 ms intervals, delivers ticks and then onFinish,
 * after which isRunning is false. A later cancel still reports a state change to not running as
 * the last call.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTest {

    @Test
    public void countdownTicksThenFinishesAndStopsRunning() {
        List<String> calls = new ArrayList<>();
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            protected void onLongTick(long millisUntilFinished) {
                calls.add("tick");
            }

            @Override
            protected void onFinish() {
                calls.add("finish");
            }

            @Override
            protected void onStateChange(boolean isRunning) {
                calls.add("state " + isRunning);
            }
        };
        timer.start();
        assertTrue(timer.isRunning());
        // Four seconds of looper time covers the whole 3 s countdown with slack, so onFinish is
        // sure to have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("finish", calls.get(calls.size() - 1));
        assertFalse(timer.isRunning());
        timer.cancel();
        assertEquals("state false", calls.get(calls.size() - 1));
    }
}
