package com.didi.sdk.business.api;

public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
    }
}
