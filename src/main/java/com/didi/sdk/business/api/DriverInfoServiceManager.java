package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Reaches the driver info service (the driver's sign-in state) that the service registry
 * provides.
 */
public class DriverInfoServiceManager {
    private static final DriverInfoServiceManager sInstance = new DriverInfoServiceManager();

    private DriverInfoServiceProvider mProvider;

    public static DriverInfoServiceManager getInstance() {
        return sInstance;
    }

    /**
     * Synchronized so concurrent first calls load the provider once; a null result is not cached,
     * so the next call tries loading again.
     */
    private synchronized DriverInfoServiceProvider provider() {
        if (mProvider == null) {
            mProvider = ServiceLoader.load(DriverInfoServiceProvider.class).get();
        }
        return mProvider;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        DriverInfoServiceProvider provider = provider();
        // With no provider available, the listener is dropped without an error.
        if (provider != null) {
            provider.addLoginStateChangedListener(listener);
        }
    }
}
