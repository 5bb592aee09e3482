/*
 * Passes the adapter straight to OrderNavigator and tags the navigator as a StaticOrderObserver,
 * adding no behaviour.
 */
package com.didi.nav.sdk.driver.staticorder.mvp;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.mvp.OrderNavigator;

public class StaticOrderNavigator extends OrderNavigator implements StaticOrderTypes.StaticOrderObserver {

    public StaticOrderNavigator(NavigationAdapter adapter) {
        super(adapter);
    }

}
