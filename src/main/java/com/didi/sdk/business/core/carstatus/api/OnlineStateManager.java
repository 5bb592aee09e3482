package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's online state. Going online (start off) and offline (end off) is reported to the
 * registered callbacks.
 */
public class OnlineStateManager {
    private static final OnlineStateManager sInstance = new OnlineStateManager();

    private final List<OnlineStateBusinessServiceProvider.StartOffCallback> startOffCallbacks = new CopyOnWriteArrayList<>();
    private final List<OnlineStateBusinessServiceProvider.EndOffCallback> endOffCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    public static OnlineStateManager getInstance() {
        return sInstance;
    }

    /** Registers a callback for both going online and going offline. */
    public <T extends OnlineStateBusinessServiceProvider.StartOffCallback & OnlineStateBusinessServiceProvider.EndOffCallback> void registerCallback(T callback) {
        startOffCallbacks.add(callback);
        endOffCallbacks.add(callback);
    }

    public boolean isOnline() {
        return online;
    }

    /** The driver went online; isPreField tells a pre-check start from a real one. */
    public void startOff(boolean isPreField, Bundle bundle) {
        online = true;
        for (OnlineStateBusinessServiceProvider.StartOffCallback callback : startOffCallbacks) {
            callback.onStartOff(isPreField, bundle);
        }
    }

    /** The driver went offline. */
    public void endOff(boolean isPreField, Bundle bundle) {
        online = false;
        for (OnlineStateBusinessServiceProvider.EndOffCallback callback : endOffCallbacks) {
            callback.onEndOff(isPreField, bundle);
        }
    }
}
