/*
 * Registers, through the ServiceRegistration annotation, a resetter that resets the shared config
 * manager when a reset runs, and reports a fixed priority of 22.
 */
package com.didi.sdk.business.config.impl;

import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.ConfigServices;
import com.didi.sdk.business.api.ResetProvider;
import com.didichuxing.foundation.service.annotation.ServiceRegistration;

@ServiceRegistration(service = ResetProvider.Resetter.class)
public final class ConfigResetter implements ResetProvider.Resetter {
    @Override
    public void resetConfig(String mmkvIdSuffix) throws Exception {
        // The suffix argument is ignored here; the cast selects the reset overload that takes
        // Reset options, and passes null for them.
        ConfigServices.getInstance().getConfigManager().reset((ConfigServiceProvider.Options.Reset) null);
    }

    @Override
    public int getPriority() {
        // A constant priority; the code running the resetters uses it to order them.
        return 22;
    }
}
