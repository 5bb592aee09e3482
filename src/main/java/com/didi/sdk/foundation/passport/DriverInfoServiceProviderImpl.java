/*
 * Keeps the sign-in state and its listeners in static fields, so every instance reads and changes
 * the same state. setLoginState stores a new value and then notifies each listener synchronously
 * on the caller's thread. Repeating the current value notifies no one, and the state starts as
 * signed out.
 */
package com.didi.sdk.foundation.passport;

import com.didi.sdk.business.api.DriverInfoServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The passport's sign-in state, shared by every instance the service loader makes. No driver is
 * signed in until a sign-in sets it.
 */
public class DriverInfoServiceProviderImpl implements DriverInfoServiceProvider {
    /**
     * CopyOnWriteArrayList lets a listener be added during notification without an exception,
     * though it misses that round. The same listener added twice is notified twice.
     */
    private static final List<LoginStateChangedListener> sListeners = new CopyOnWriteArrayList<>();
    /**
     * volatile makes a change made on one thread visible to isLogin on any other.
     */
    private static volatile boolean sLogin;

    @Override
    public boolean isLogin() {
        return sLogin;
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        sListeners.add(listener);
    }

    /** Records a sign-in (true) or sign-out (false) and tells the listeners of a change. */
    public void setLoginState(boolean isLogin) {
        // Only a real change reaches the listeners. For example, two sign-ins in a row notify
        // once.
        if (sLogin == isLogin) {
            return;
        }
        sLogin = isLogin;
        for (LoginStateChangedListener listener : sListeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }
}
