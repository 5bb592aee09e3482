/*
 * Keeps the NavigationAdapter given at construction in a final field that subclasses read; it can
 * never be replaced afterwards.
 */
package com.didi.nav.sdk.driver.order.mvp;

import com.didi.nav.sdk.common.NavigationAdapter;

/**
 * Base of the order navigators: holds the adapter it was built with.
 */
public class OrderNavigator {
    protected final NavigationAdapter adapter;

    public OrderNavigator(NavigationAdapter adapter) {
        this.adapter = adapter;
    }
}
