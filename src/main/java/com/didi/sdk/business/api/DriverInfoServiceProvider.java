package com.didi.sdk.business.api;

/**
 * The driver's sign-in state and its changes.
 */
public interface DriverInfoServiceProvider {

    boolean isLogin();

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
