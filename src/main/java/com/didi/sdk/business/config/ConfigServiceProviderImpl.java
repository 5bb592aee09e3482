package com.didi.sdk.business.config;

import com.didi.sdk.business.api.ConfigServiceProvider;

public class ConfigServiceProviderImpl implements ConfigServiceProvider {

    /**
     * This provider stores no configuration of its own yet, so a reset has nothing to clear.
     */
    @Override
    public void reset(Options.Reset options) {
    }
}
