/*
 * Keeps one process-wide slot for the current order's pay params, read and replaced through the
 * single shared INSTANCE.
 */
package com.kf.universal.base.stats;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * Holds the pay params of the current order, which StatsTracker adds to every event.
 */
public class PayParamsHolder {
    public static final PayParamsHolder INSTANCE = new PayParamsHolder();

    /**
     * Volatile, so a set on one thread is seen by later gets on any other; null until the first
     * set.
     */
    private volatile UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
