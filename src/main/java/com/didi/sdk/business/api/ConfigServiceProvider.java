package com.didi.sdk.business.api;

public interface ConfigServiceProvider {

    /**
     * Resets the stored configuration; the options select what is reset, null for all of it.
     */
    void reset(Options.Reset options);

    interface Options {
        interface Reset {
        }
    }

    interface Extensions {
        interface ShareConfig {
        }
    }
}
