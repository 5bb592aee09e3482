package com.didi.sdk.business.config;

import android.os.SystemClock;

import com.didi.sdk.business.api.ConfigServiceProvider;

/**
 * The configuration synced from the server: for now its clock. The server time is kept as the
 * calibration plus the time elapsed since, so changes of the device's clock do not move it. A reset
 * drops the calibration.
 */
public class ConfigServiceProviderImpl implements ConfigServiceProvider {
    private static final long NOT_CALIBRATED = -1;

    private volatile long serverTimeMillisAtCalibration = NOT_CALIBRATED;
    private volatile long elapsedAtCalibration;

    private final TimeProvider timeProvider = new TimeProvider() {
        @Override
        public long currentTimeInSeconds() {
            long serverTime = serverTimeMillisAtCalibration;
            if (serverTime == NOT_CALIBRATED) {
                return System.currentTimeMillis() / 1000;
            }
            // Example: calibrate(1000) at elapsed 50,000 ms stores 1,000,000 ms; at elapsed 53,500
            // ms this returns 1,003,500 / 1000 = 1003.
            return (serverTime + SystemClock.elapsedRealtime() - elapsedAtCalibration) / 1000;
        }

        @Override
        public void calibrate(long serverTimeInSeconds) {
            // The stamp is written before the volatile server time, so a reader that sees the new
            // server time also sees its matching stamp.
            elapsedAtCalibration = SystemClock.elapsedRealtime();
            serverTimeMillisAtCalibration = serverTimeInSeconds * 1000;
        }
    };

    @Override
    public void reset(Options.Reset options) {
        serverTimeMillisAtCalibration = NOT_CALIBRATED;
    }

    @Override
    public TimeProvider getTimeProvider() {
        return timeProvider;
    }
}
