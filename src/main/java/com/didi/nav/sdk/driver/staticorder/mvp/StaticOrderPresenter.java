/*
 * Stores the order callback through the OrderPresenter base and hands it back narrowed to the
 * static-order callback type.
 */
package com.didi.nav.sdk.driver.staticorder.mvp;

import com.didi.nav.sdk.adapter.NavAdapter;
import com.didi.nav.sdk.driver.order.mvp.OrderPresenter;
import com.didi.nav.sdk.driver.order.mvp.OrderTypes;

public class StaticOrderPresenter extends OrderPresenter implements StaticOrderTypes.OrderMarker  {

    // Untyped access used by the base presenter.
    @Override
    protected Object obtainCallback() {
        // Goes through getCallback, so the same narrowing cast applies here.
        return getCallback();
    }

    @Override
    public void attachCallback(Object callback) {
        // A value that is not an OrderCallback fails this cast with ClassCastException.
        setCallback((OrderTypes.OrderCallback) callback);
    }

    public StaticOrderPresenter(NavAdapter adapter) {
        super(adapter);
    }


    @Override
    public void setCallback(OrderTypes.OrderCallback callback) {
        super.setCallback(callback);
    }

    /**
     * Throws ClassCastException if the stored callback is an OrderCallback that does not implement
     * StaticOrderCallback.
     */
    protected StaticOrderTypes.StaticOrderCallback getCallback() {
        return (StaticOrderTypes.StaticOrderCallback) callback;
    }

    @Override
    public NavAdapter getAdapter() {
        return adapter;
    }
}
