/*
 * Age-based eviction for queues of time-stamped items.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TimeStampedData;

import java.util.Queue;

public class CacheUtils {

    /**
     * Removes every item older than lifeMillis by the wall clock, wherever it sits in the queue,
     * since a queue in insertion order need not be in timestamp order.
     */
    public static <T extends TimeStampedData> void trimExpired(Queue<T> queue, long lifeMillis) {
        long now = System.currentTimeMillis();
        // The comparison is strictly greater: with now 10000 and lifeMillis 5000, an item stamped
        // 5000 stays and one stamped 4999 goes.
        queue.removeIf(item -> now - item.getTimeStamp() > lifeMillis);
    }
}
