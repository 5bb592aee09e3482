/*
 * Checks TimedCache's insertion and trimming rules. Each test feeds in items that carry only a
 * timestamp and compares the snapshot's timestamps, in order, against an expected list. The two
 * helpers turn longs into items and items back into longs, so every case reads as stamps in and
 * stamps out.
 */
package com.didichuxing.tracklib.cache;

import static org.junit.Assert.assertEquals;

import com.didichuxing.tracklib.model.TimeStampedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimedCacheTest {

    private static List<Long> times(List<TimeStampedData> items) {
        List<Long> out = new ArrayList<>();
        for (TimeStampedData item : items) {
            out.add(item.getTimeStamp());
        }
        return out;
    }

    private static void add(TimedCache<TimeStampedData> cache, long... stamps) {
        for (long ts : stamps) {
            // TimeStampedData is built from a lambda, so it has a single abstract method that
            // returns the stamp, and each item captures its own ts.
            cache.add(() -> ts);
        }
    }

    @Test
    public void minIntervalRejectsOnlyCloseLaterItems() {
        long t = System.currentTimeMillis();
        TimedCache<TimeStampedData> cache = new TimedCache<>(60_000);
        cache.setMinIntervalMillis(1000);
        // With a 1000 ms minimum, t+400 is only 400 ms after the kept t and is expected to be
        // dropped. t+1000 is exactly 1000 ms later and is kept. t-2000 is earlier than the latest
        // item, so the interval rule is expected not to apply to it.
        add(cache, t, t + 400, t + 1000, t - 2000);
        assertEquals(List.of(t, t + 1000, t - 2000), times(cache.snapshot()));
    }

    @Test
    public void sameTimestampDroppedOnlyAgainstTheLatest() {
        long t = System.currentTimeMillis();
        TimedCache<TimeStampedData> cache = new TimedCache<>(60_000, false);
        add(cache, t, t, t + 1, t);
        assertEquals(List.of(t, t + 1, t), times(cache.snapshot()));
    }

    @Test
    public void expiredItemsTrimmedWhereverTheyAre() {
        long t = System.currentTimeMillis();
        TimedCache<TimeStampedData> cache = new TimedCache<>(1000);
        // t-5000 is past the 1000 ms age limit and is expected to be missing from the snapshot,
        // even though it was added last, while getLatest still returns it.
        add(cache, t, t - 5000);
        assertEquals(List.of(t), times(cache.snapshot()));
        assertEquals(t - 5000, cache.getLatest().getTimeStamp());

        add(cache, t + 1, t + 2, t + 3);
        assertEquals(List.of(t + 1, t + 2), times(cache.getBetween(t + 1, t + 3)));
        assertEquals(List.of(t + 2, t + 3), times(cache.getLast(2)));
    }
}
