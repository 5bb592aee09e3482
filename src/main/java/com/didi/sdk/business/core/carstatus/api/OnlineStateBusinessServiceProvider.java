/*
 * Holds two callbacks, and OnlineStateManager passes its startOff and endOff flag and bundle
 * straight to them.
 */
package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

public interface OnlineStateBusinessServiceProvider {

    interface StartOffCallback {
        void onStartOff(boolean isPreField, Bundle bundle);
    }

    interface EndOffCallback {
        void onEndOff(boolean isPreField, Bundle bundle);
    }
}
