/*
 * Keeps the NavAdapter given at construction for the presenter's whole life. The callback can be
 * set directly through setCallback or handed over untyped through attachCallback, whose casting
 * each subclass defines; obtainCallback yields the subclass's own callback.
 */
package com.didi.nav.sdk.driver.order.mvp;

import com.didi.nav.sdk.adapter.NavAdapter;

/**
 * Base of the order presenters: holds the adapter it was built with and the callback attached to
 * it; each order type says how the callback is typed.
 */
public abstract class OrderPresenter {
    protected final NavAdapter adapter;
    /**
     * Null until a callback is set; each setCallback call replaces the previous one.
     */
    protected OrderTypes.OrderCallback callback;

    public OrderPresenter(NavAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract Object obtainCallback();

    public abstract void attachCallback(Object callback);

    public void setCallback(OrderTypes.OrderCallback callback) {
        this.callback = callback;
    }

    public NavAdapter getAdapter() {
        return adapter;
    }
}
