/*
 * Checks that StaticOrderPresenter hands back the callback and adapter it was given, and that
 * StaticOrderNavigator is a StaticOrderObserver. It also checks that obtainCallback casts the
 * stored callback, so it fails with ClassCastException when that callback is a plain
 * OrderCallback.
 */
package com.didi.nav.sdk.driver.staticorder.mvp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.nav.sdk.adapter.NavAdapter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.mvp.OrderTypes;

import org.junit.Test;

public class StaticOrderPresenterTest {

    @Test
    public void attachedStaticCallbackComesBackAndPlainCallbackIsRefused() {
        NavAdapter adapter = new NavAdapter() { };
        StaticOrderPresenter presenter = new StaticOrderPresenter(adapter);
        StaticOrderTypes.StaticOrderCallback callback = new StaticOrderTypes.StaticOrderCallback() { };
        presenter.attachCallback(callback);
        assertSame(callback, presenter.obtainCallback());
        assertSame(adapter, presenter.getAdapter());
        assertTrue(new StaticOrderNavigator(new NavigationAdapter() { }) instanceof StaticOrderTypes.StaticOrderObserver);

        presenter.setCallback(new OrderTypes.OrderCallback() { });
        try {
            presenter.obtainCallback();
            // This AssertionError is not a ClassCastException, so it escapes the catch below and
            // fails the test if obtainCallback returns normally.
            throw new AssertionError("a plain OrderCallback is not a StaticOrderCallback");
        } catch (ClassCastException expected) {
        }
    }
}
