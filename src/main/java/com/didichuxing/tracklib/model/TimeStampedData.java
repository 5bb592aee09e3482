/*
 * Anything carrying a millisecond timestamp, as read by the expiry check in CacheUtils.
 */
package com.didichuxing.tracklib.model;

public interface TimeStampedData {
    /** Wall-clock time of the data, in ms. */
    long getTimeStamp();
}
