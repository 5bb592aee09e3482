/*
 * Keeps time-stamped items in a concurrent first-in first-out queue in arrival order. Each new
 * item is accepted through add only if it passes a minimum-interval gate and an optional
 * same-timestamp check against the last accepted item. An accepted item is appended, the queue is
 * handed with lifeMillis to CacheUtils.trimExpired, and the item becomes latest, which both checks
 * compare against on the next add. Readers either copy the contents (snapshot, getBetween,
 * getLast) or remove them (drain, clear). Neither drain nor clear resets latest, so later adds are
 * still compared with the last item ever accepted.
 */
package com.didichuxing.tracklib.cache;

import com.didichuxing.tracklib.util.CacheUtils;
import com.didichuxing.tracklib.util.TrackLog;
import com.didichuxing.tracklib.model.TimeStampedData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TimedCache<T extends TimeStampedData> {
    private static final String TAG = "CacheCollection";
    private long lifeMillis;
    private Queue<T> queue = new ConcurrentLinkedQueue<>();
    private T latest;
    private long minIntervalMillis = 0;
    private boolean allowSameTimestamp = true;

    public TimedCache(long lifeMillis) {
        this(lifeMillis, true);
    }

    public TimedCache(long lifeMillis, boolean allowSameTimestamp) {
        this.lifeMillis = lifeMillis;
        this.allowSameTimestamp = allowSameTimestamp;
    }

    public void add(T item) {
        if (item == null) {
            return;
        }
        // Both checks read latest, so latest is updated only after they pass; a rejected item
        // changes nothing in the cache.
        if (passesMinInterval(item) && isDifferentFromLatest(item)) {
            queue.add(item);
            CacheUtils.trimExpired(queue, lifeMillis);
            latest = item;
        }
    }

    private boolean isDifferentFromLatest(T item) {
        if (allowSameTimestamp) {
            return true;
        }
        if (latest == null) {
            return true;
        }
        // With allowSameTimestamp false, an item stamped exactly like the last accepted one is
        // dropped: if latest is at 1000, a new item at 1000 is rejected and one at 1001 is
        // accepted.
        return item.getTimeStamp() != latest.getTimeStamp();
    }

    // Rejects items that arrive later than the latest one but within the minimum interval.
    private boolean passesMinInterval(T item) {
        if (minIntervalMillis <= 0 || latest == null) {
            return true;
        }
        long diff = item.getTimeStamp() - latest.getTimeStamp();
        // Items stamped at or before latest always pass. With minIntervalMillis 500 and latest at
        // 1000, an item at 1200 is rejected, while items at 1500 and 900 are accepted.
        return diff <= 0 || diff >= minIntervalMillis;
    }

    public void setAllowSameTimestamp(boolean allowSameTimestamp) {
        this.allowSameTimestamp = allowSameTimestamp;
    }

    public List<T> snapshot() {
        return new ArrayList<>(queue);
    }

    public List<T> drain() {
        List<T> list = new LinkedList<>();
        // Polls until the queue reports empty, so items added by other threads while draining may
        // also end up in the list.
        while (true) {
            T item = queue.poll();
            if (item != null) {
                list.add(item);
            } else {
                break;
            }
        }
        return list;
    }

    public void clear() {
        queue.clear();
    }

    public long getLifeMillis() {
        return lifeMillis;
    }

    public void setLifeMillis(long lifeMillis) {
        this.lifeMillis = lifeMillis;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public T getLatest() {
        return latest;
    }

    public boolean isOlderThan(long threshold) {
        T first = peek();
        if (first == null) {
            return false;
        }
        // Measures the head, which is the earliest inserted item, against wall-clock time; an
        // empty queue is never reported as older than the threshold.
        return (System.currentTimeMillis() - first.getTimeStamp()) >= threshold;
    }

    public List<T> getBetween(long startTime, long endTime) {
        TrackLog.d("[CacheCollection] startMillis: " + startTime + " endMillis: " + endTime + " size: " + queue.size());
        List<T> result = new LinkedList<>();
        // Zero or negative bounds, or an empty or inverted range, yield an empty list. The range
        // is half-open, so with start 1000 and end 2000 an item at 2000 is excluded.
        if (startTime <= 0 || endTime <= 0 || endTime <= startTime) {
            return result;
        }
        Iterator<T> iterator = queue.iterator();
        while (true) {
            if (iterator.hasNext()) {
                T item = iterator.next();
                long timeStamp = item.getTimeStamp();
                if (timeStamp >= startTime && timeStamp < endTime) {
                    result.add(item);
                }
            } else {
                return result;
            }
        }
    }

    public List<T> getLast(int count) {
        List<T> result = new ArrayList<>(count);
        // Leading items are skipped by counting up to startIndex. For example, size 5 and count 2
        // give startIndex 3, so only the 4th and 5th items are kept. A count larger than the size
        // returns everything, and a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int startIndex = queue.size() - count;
        if (startIndex < 0) {
            startIndex = 0;
        }
        int index = 0;
        Iterator<T> iterator = queue.iterator();
        while (true) {
            if (iterator.hasNext()) {
                T item = iterator.next();
                index++;
                if (index > startIndex) {
                    result.add(item);
                }
            } else {
                return result;
            }
        }
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }
}
