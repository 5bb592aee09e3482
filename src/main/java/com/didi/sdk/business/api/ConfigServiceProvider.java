package com.didi.sdk.business.api;

public interface ConfigServiceProvider {

    /**
     * Resets the stored configuration; the options select what is reset, null for all of it.
     */
    void reset(Options.Reset options);

    /**
     * The server's clock, as last calibrated.
     */
    TimeProvider getTimeProvider();

    interface TimeProvider {
        /** The server time in seconds; the device's clock until a calibration. */
        long currentTimeInSeconds();

        /** Takes the server time of an answer just received. */
        void calibrate(long serverTimeInSeconds);
    }

    interface Options {
        interface Reset {
        }
    }

    interface Extensions {
        interface ShareConfig {
        }
    }
}
