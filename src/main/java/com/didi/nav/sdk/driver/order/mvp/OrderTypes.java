/*
 * Nests the empty OrderCallback type that OrderPresenter stores as its callback.
 */
package com.didi.nav.sdk.driver.order.mvp;

public interface OrderTypes {
    interface OrderCallback {
    }
}
