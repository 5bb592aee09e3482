/*
 * Declares three empty interfaces, and StaticOrderCallback adds nothing to OrderCallback's
 * contract.
 */
package com.didi.nav.sdk.driver.staticorder.mvp;

public interface StaticOrderTypes {
    interface StaticOrderObserver {
    }

    interface StaticOrderCallback extends com.didi.nav.sdk.driver.order.mvp.OrderTypes.OrderCallback {
    }

    interface OrderMarker {
    }
}
